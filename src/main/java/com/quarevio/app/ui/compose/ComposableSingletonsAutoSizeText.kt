/*
 * Declares ten composable lambdas. The odd-numbered ones call AutoSizeText with varying settings,
 * and each even-numbered one wraps the lambda just before it in a Surface coloured from
 * MaterialTheme.colorScheme. The Surface lambdas name their content through the object, so the
 * referenced lambda is read when the wrapper composes, not when it is declared. The four text
 * cases compare ellipsis with a 14.sp font cap, a single line, an explicit font scale, and trimmed
 * line height.
 */
package com.quarevio.app.ui.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

// Sample AutoSizeText compositions, each one wrapped in a coloured Surface.
object ComposableSingletonsAutoSizeTextKt {
  /**
   * Gives only text, size, alignment and style, so font bounds, line count and overflow fall back
   * to whatever AutoSizeText defaults to.
   */
  internal val lambda1: @Composable () -> Unit =
      { val text = "This is a bunch of text that will be auto sized"
        val modifier = Modifier.fillMaxSize()
        val contentAlignment = Alignment.CenterStart
        val style = MaterialTheme.typography.bodyMedium
        AutoSizeText(text = text, modifier = modifier, alignment = contentAlignment, style = style)
      }

  /**
   * The primary colour is read from the theme on each composition, so it follows theme changes.
   */
  internal val lambda2: @Composable () -> Unit =
      { val color = MaterialTheme.colorScheme.primary
        Surface(color = color, content = ComposableSingletonsAutoSizeTextKt.lambda1)
      }

  /**
   * Uses the same text as lambda1 but caps the font at 14.sp and ends overflowing text with an
   * ellipsis.
   */
  internal val lambda3: @Composable () -> Unit =
      { val text = "This is a bunch of text that will be auto sized"
        val modifier = Modifier.fillMaxSize()
        val maxFontSize = 14.sp
        val contentAlignment = Alignment.CenterStart
        val overflow = TextOverflow.Ellipsis
        val style = MaterialTheme.typography.bodyMedium
        AutoSizeText(text = text, modifier = modifier, maxFontSize = maxFontSize,
            alignment = contentAlignment, overflow = overflow, style = style)
      }

  internal val lambda4: @Composable () -> Unit =
      { val color = MaterialTheme.colorScheme.secondary
        Surface(color = color, content = ComposableSingletonsAutoSizeTextKt.lambda3)
      }

  /**
   * Forces one line and centres both ways, so the text must shrink to fit a single row.
   */
  internal val lambda5: @Composable () -> Unit =
      { val text = "This is a bunch of text that will be auto sized"
        val modifier = Modifier.fillMaxSize()
        val maxLines = 1
        val contentAlignment = Alignment.Center
        val style = MaterialTheme.typography.bodyMedium
        AutoSizeText(text = text, modifier = modifier, alignment = contentAlignment,
            maxLines = maxLines, style = style)
      }

  internal val lambda6: @Composable () -> Unit =
      { val color = MaterialTheme.colorScheme.tertiary
        Surface(color = color, content = ComposableSingletonsAutoSizeTextKt.lambda5)
      }

  /**
   * A one-letter string with fontScale pinned to 1f.
   */
  internal val lambda7: @Composable () -> Unit =
      { val text = "m"
        val modifier = Modifier.fillMaxSize()
        val contentAlignment = Alignment.Center
        val style = MaterialTheme.typography.bodyMedium
        AutoSizeText(text = text, modifier = modifier, alignment = contentAlignment, style = style,
            fontScale = 1f)
      }

  internal val lambda8: @Composable () -> Unit =
      { val color = MaterialTheme.colorScheme.error
        Surface(color = color, content = ComposableSingletonsAutoSizeTextKt.lambda7)
      }

  /**
   * Trims line height at both ends and centres it, so the single glyph's box has no extra leading
   * above or below.
   */
  internal val lambda9: @Composable () -> Unit =
      { val text = "y"
        val modifier = Modifier.fillMaxSize()
        val contentAlignment = Alignment.Center
        val style = MaterialTheme.typography.bodyMedium.copy(lineHeightStyle =
            LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.Both))
        AutoSizeText(text = text, modifier = modifier, alignment = contentAlignment, style = style)
      }

  /**
   * Uses the same error colour as lambda8, so these two previews differ only in their text
   * content.
   */
  internal val lambda10: @Composable () -> Unit =
      { val color = MaterialTheme.colorScheme.error
        Surface(color = color, content = ComposableSingletonsAutoSizeTextKt.lambda9)
      }
}
