/*
 * Fixes sixteen as the maximum card number length, private to this file.
 */
package com.quarevio.app.ui.components

private const val MAX_CREDIT_CARD_NUMBER_LENGTH = 16
