package com.quarevio.app.ui.config_nav

/**
 * convenience function for building the onEvent handler mapping to the view model
 */
internal fun ConfigNavViewModel.configNavEventHandler(): (ConfigNavEvent) -> Unit = this::onEvent
