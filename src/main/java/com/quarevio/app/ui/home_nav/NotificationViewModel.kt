/*
 * Drives a notifications screen: the UI sends NotificationEvent values to onEvent, which either
 * updates UiState through setUiState or launches coroutines that call HomeRepository and report
 * progress through FetchState. Nothing loads until Init arrives, because load() is empty.
 * getNotifications adds each fetched page to the list it has built up, but after a hide or read
 * succeeds it rebuilds the list from offset 0. There are two delete paths: a single delete stores
 * an id, shows an alert, then hides that id, and a multiple delete marks items with
 * isDeleteSelected, then hides every marked item.
 */
package com.quarevio.app.ui.home_nav

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.quarevio.app.R
import com.quarevio.app.SuperApp
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.home.HomeRepository
import com.quarevio.app.domain.home.model.NotificationData
import com.quarevio.app.domain.home.model.NotificationList
import com.quarevio.app.ui.base.BaseStateViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class NotificationViewModel @Inject constructor(
    private val homeRepository: HomeRepository,
    @ApplicationContext private val applicationContext: Context,
) : BaseStateViewModel<NotificationViewModel.UiState,
        NotificationViewModel.NavigationEvent>(
    UiState(), applicationContext as SuperApp
) {
    /**
     * notifications is the list built up from every page fetched so far. notificationsList is only
     * the most recent page response, and getNotifications compares its offset to spot a repeated
     * page.
     */
    data class UiState(
        override val isVisible: Boolean = true,
        var notifications: List<NotificationData>? = null,
        var notificationsList: NotificationList? = null,
        val deleteNotification: Boolean = false,
        val isShowDeleteNotificationAlert: Boolean = false,
        val isShowDeleteNotificationMultipleAlert: Boolean = false,
        val notificationIdToDelete: Int? = null
    ) : BaseStateViewModel.UiState

    sealed class NotificationEvent {
        object Init : NotificationEvent()
        data class OnNotificationSelected(val notification: NotificationData?) : NotificationEvent()
        data class OnDeleteNotificationFlag(val isDeleteNotification: Boolean) : NotificationEvent()

        data class OnGetNotification(val offset: Int) : NotificationEvent()
        /**
         * index is a position in UiState.notifications, not a notification id.
         */
        data class OnChangeValue(val selectes: Boolean, val index: Int) : NotificationEvent()
        data class OnNotificationDeletedSelected(val notificationId: Int) : NotificationEvent()
        data class OnShowDeleteNotificationAlert(val showDialog: Boolean) : NotificationEvent()
        object OnDeleteNotificationClick : NotificationEvent()
        data class OnShowDeleteNotificationMultipleAlert(val showDialog: Boolean) : NotificationEvent()
        object OnDeleteNotificationMultipleClick : NotificationEvent()
        data class OnNotificationRead(val notificationId: Int) : NotificationEvent()
    }

    sealed class NavigationEvent {
        data class OpenNotificationDetail(val notification: NotificationData) : NavigationEvent()
        object Exit : NavigationEvent()
    }

    override fun load() {
        // No-op: loading starts through NotificationEvent.Init.
    }

    /**
     * Loading is set before the fetch starts, and getNotifications later replaces it with None or
     * Error.
     */
    private fun init() {
        setFetchState(FetchState.Loading())
        getNotifications()

    }

    fun resetFetchState(){
        setFetchState(FetchState.None())
    }

    fun onEvent(event: NotificationEvent) {
        when (event) {
            is NotificationEvent.Init -> init()
            is NotificationEvent.OnNotificationSelected -> {
                // A null notification is ignored, so no navigation event is pushed.
                viewModelScope.launch {
                    event.notification?.let {
                        pushNavigationEvent(NavigationEvent.OpenNotificationDetail(it))
                    }
                }
            }
            is NotificationEvent.OnDeleteNotificationFlag -> {
                onDeleteNotificationFlag(event.isDeleteNotification)
            }
            is NotificationEvent.OnChangeValue->{
                changeValueRadio(event.selectes, event.index)
            }
            is NotificationEvent.OnShowDeleteNotificationAlert->{
                onShowDeleteNotificationAlert(event.showDialog)
            }
            is NotificationEvent.OnDeleteNotificationClick->{
                onDeleteNotificationClick()
            }
            is NotificationEvent.OnNotificationDeletedSelected->{
                notificationToDeletesSelected(event.notificationId)
            }
            is NotificationEvent.OnShowDeleteNotificationMultipleAlert->{
                onShowDeleteNotificationMultipleAlert(event.showDialog)
            }
            is NotificationEvent.OnDeleteNotificationMultipleClick->{
                onDeleteNotificationMultipleClick()
            }
            is NotificationEvent.OnNotificationRead->{
                onNotificationRead(event.notificationId)
            }
            is NotificationEvent.OnGetNotification->{
                onGetNotification(event.offset)
            }
        }
    }

    private fun onGetNotification(offset: Int){
        getNotifications(offset)
    }

    private fun onDeleteNotificationClick() {
        viewModelScope.launch {
            // Falls back to id 0 when OnNotificationDeletedSelected has not stored an id.
            val response = homeRepository.notificationHide(uiState.notificationIdToDelete ?: 0)
            when (response) {
                is DataResult.Success -> {
                    // deleteFlag drops the pages already loaded and refetches from offset 0.
                    // getNotifications launches its own coroutine, so the None on the next line is
                    // set before that refetch finishes.
                    getNotifications(deleteFlag = true)
                    setFetchState(FetchState.None())
                }
                is DataResult.Error -> {
                    setFetchState(FetchState.Error(applicationContext.getString(R.string.notif_hide_error)))
                }
            }
        }
    }

    private fun onDeleteNotificationMultipleClick() {
        viewModelScope.launch {
            // Collects the client ids of every item marked for deletion. It requires the list to
            // be loaded and every marked item to have a notificationClientId, because each !!
            // throws on null.
            val notificationsClientId =
                uiState.notifications?.filter { it.isDeleteSelected }!!.map { it.notificationClientId!! }
            when (val response = homeRepository.hideNotificationMultiple(notificationsClientId)) {
                is DataResult.Success -> {
                    getNotifications(deleteFlag = true)
                    setFetchState(FetchState.None())
                }
                is DataResult.Error -> {
                    setFetchState(FetchState.Error(applicationContext.getString(R.string.notif_multi_error)))
                }
            }
        }
    }

    /**
     * A successful read refetches the first page with deleteFlag set, so the list is rebuilt and
     * shows the new read state.
     */
    private fun onNotificationRead(notificationId: Int) {
        viewModelScope.launch {
            when (val response = homeRepository.notificationRead(notificationId)) {
                is DataResult.Success -> {
                    getNotifications(deleteFlag = true)
                    setFetchState(FetchState.None())
                }
                is DataResult.Error -> {
                    // Unlike the two hide paths, this error shows the exception message rather
                    // than a string resource.
                    setFetchState(FetchState.Error(response.exception.message))
                }
            }

        }
    }

    private fun onShowDeleteNotificationAlert(showDialog: Boolean) {
        setUiState {
            it.copy(
                isShowDeleteNotificationAlert = showDialog
            )
        }
    }

    private fun onShowDeleteNotificationMultipleAlert(showDialog: Boolean) {
        setUiState {
            it.copy(
                isShowDeleteNotificationMultipleAlert = showDialog
            )
        }
    }

    /**
     * Turning delete mode on or off clears every item's selection, so no marks carry over into the
     * next multiple delete.
     */
    private fun onDeleteNotificationFlag(isDeleteNotification: Boolean) {
        setUiState {
            val notifications = it.notifications?.map { notification ->
                notification.copy(isDeleteSelected = false)
            }?.toMutableList()
            it.copy(
                notifications = notifications,
                deleteNotification = isDeleteNotification
            )
        }

    }

    /**
     * offset is passed to the repository as is, and 0 is the default. deleteFlag makes the result
     * replace the list instead of being added to it.
     */
    private fun getNotifications(offset: Int? = 0, deleteFlag: Boolean = false) {
        viewModelScope.launch {
            // Copies the current list before the request, so the new page is added to a snapshot
            // taken at launch time.
            var refList: MutableList<NotificationData> = uiState.notifications?.toMutableList() ?: mutableListOf()
            val result = homeRepository.getNotifications(offset)
            // Skips a repeated page. For example, if the stored page has offset 20 and the new
            // response's lastClientId is 20, fetch state is cleared and nothing is added.
            // deleteFlag bypasses this check because a refresh must always rebuild the list.
            if (result is DataResult.Success && uiState.notificationsList?.offset == result.data()?.lastClientId && !deleteFlag) {
                setFetchState(FetchState.None())
                return@launch
            }
            // Starts from an empty list, so after a hide or read the list holds only the page just
            // fetched.
            if(deleteFlag){
                refList  = mutableListOf()
            }
            // Runs before the result type is checked. orEmpty makes a null payload add nothing,
            // and on Error the snapshot is never written back.
            refList.addAll(result.data()?.notifications.orEmpty())
            when (result) {
                is DataResult.Success -> {
                    // notifications gets the combined list, while notificationsList gets only the
                    // latest page, whose offset the next call compares.
                    setUiState {
                        it.copy(
                            notifications = refList,
                            notificationsList = result.data
                        )
                    }
                    setFetchState(FetchState.None())
                }
                is DataResult.Error -> {
                    setFetchState(FetchState.Error(result.exception.message))
                }
            }
        }
    }

    /**
     * Sets the selection flag only on the item at index. An index outside the list leaves every
     * item as it was.
     */
    private fun changeValueRadio(selected: Boolean, index: Int) {
        setUiState {
            val notifications = it.notifications?.mapIndexed { ind: Int, notify: NotificationData ->
                return@mapIndexed when (ind == index) {
                    true -> notify.copy(isDeleteSelected = selected)
                    false -> notify
                }
            }?.toMutableList()
            it.copy(notifications = notifications)
        }
    }

    /**
     * Stores the id that onDeleteNotificationClick will hide. It is overwritten on each selection
     * and is never cleared after a delete.
     */
    private fun notificationToDeletesSelected(notificationId: Int? = null){
        setUiState {
            it.copy(
                notificationIdToDelete = notificationId
            )
        }
    }
}
