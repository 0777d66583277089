/*
 * Stand-in for the Compose "reorderable" library (org.burnoutcrew.composereorderable, package
 * org.burnoutcrew.reorderable; not served here): the members the app calls. A long press on a row of
 * the LazyColumn starts a drag; while the dragged row's middle passes over another row, onMove is
 * called with both positions so the caller moves the item in its list.
 */
package org.burnoutcrew.reorderable

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.zIndex

/** A row's place in the list: its index and its lazy-list key. */
data class ItemPosition(val index: Int, val key: Any?)

class ReorderableLazyListState(
    val listState: LazyListState,
    private val onMove: (ItemPosition, ItemPosition) -> Unit
) {
    /** Key of the row being dragged, null when no drag is going on. */
    var draggingItemKey by mutableStateOf<Any?>(null)
        private set

    /** How far the dragged row is drawn from its slot in the list. */
    var draggingOffset by mutableFloatStateOf(0f)
        private set

    internal fun start(y: Float) {
        val row = listState.layoutInfo.visibleItemsInfo.firstOrNull { y >= it.offset && y < it.offset + it.size }
        draggingItemKey = row?.key
        draggingOffset = 0f
    }

    internal fun drag(dy: Float) {
        val key = draggingItemKey ?: return
        draggingOffset += dy
        val rows = listState.layoutInfo.visibleItemsInfo
        val current = rows.firstOrNull { it.key == key } ?: return
        val middle = current.offset + draggingOffset + current.size / 2f
        val target = rows.firstOrNull { it.key != key && middle >= it.offset && middle < it.offset + it.size } ?: return
        // The dragged row takes the target's slot; keep it drawn where the finger holds it.
        val newSlot = if (target.index > current.index) target.offset + target.size - current.size else target.offset
        draggingOffset = current.offset + draggingOffset - newSlot
        onMove(ItemPosition(current.index, current.key), ItemPosition(target.index, target.key))
    }

    internal fun end() {
        draggingItemKey = null
        draggingOffset = 0f
    }
}

@Composable
fun rememberReorderableLazyListState(
    onMove: (ItemPosition, ItemPosition) -> Unit,
    listState: LazyListState = rememberLazyListState()
): ReorderableLazyListState {
    val move by rememberUpdatedState(onMove)
    return remember(listState) { ReorderableLazyListState(listState) { from, to -> move(from, to) } }
}

/** Put on the LazyColumn that uses [state]'s listState: long press and drag moves a row. */
fun Modifier.reorderable(state: ReorderableLazyListState): Modifier = pointerInput(state) {
    detectDragGesturesAfterLongPress(
        onDragStart = { state.start(it.y) },
        onDragEnd = { state.end() },
        onDragCancel = { state.end() },
        onDrag = { change, amount ->
            change.consume()
            state.drag(amount.y)
        }
    )
}

/** One row of a reorderable list; the dragged row is drawn above the others, under the finger. */
@Composable
fun LazyItemScope.ReorderableItem(
    reorderableState: ReorderableLazyListState,
    key: Any?,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.(isDragging: Boolean) -> Unit
) {
    val dragging = key != null && reorderableState.draggingItemKey == key
    val placed = if (dragging) {
        Modifier.zIndex(1f).graphicsLayer { translationY = reorderableState.draggingOffset }
    } else Modifier
    Box(modifier.then(placed)) { content(dragging) }
}
