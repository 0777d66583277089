package com.quarevio.app.core.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows the typed digits through a mask such as "##/##" or "#### #### #### ####": each '#'
 * takes the next character, any other mask character is drawn between them. Input longer than
 * the mask's '#' count is cut off.
 */
class MaskVisualTransformation(private val mask: String) : VisualTransformation {

    private val specialSymbolsIndices = mask.indices.filter { mask[it] != '#' }

    override fun filter(text: AnnotatedString): TransformedText {
        var out = ""
        var maskIndex = 0
        text.forEach { char ->
            while (specialSymbolsIndices.contains(maskIndex)) {
                out += mask[maskIndex]
                maskIndex++
            }
            if (maskIndex >= mask.length) return@forEach
            out += char
            maskIndex++
        }
        return TransformedText(AnnotatedString(out), offsetTranslator(text.length, out.length))
    }

    private fun offsetTranslator(originalLength: Int, transformedLength: Int) = object : OffsetMapping {
        override fun originalToTransformed(offset: Int): Int {
            val offsetValue = offset.coerceAtMost(originalLength)
            if (offsetValue == 0) return 0
            // Position after the offsetValue-th '#', then past the separators it is followed by
            // when more text follows.
            var digits = 0
            var index = 0
            while (index < mask.length && digits < offsetValue) {
                if (mask[index] == '#') digits++
                index++
            }
            return index.coerceAtMost(transformedLength)
        }

        override fun transformedToOriginal(offset: Int): Int {
            val offsetValue = offset.coerceAtMost(transformedLength)
            return (offsetValue - specialSymbolsIndices.count { it < offsetValue })
                .coerceIn(0, originalLength)
        }
    }
}
