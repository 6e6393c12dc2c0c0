package com.yy.leopard.event;

/**
 * Posted when the loading dialog of the fast Q&A answer screen has been dismissed.
 */
public class OnLoadingDialogDismissEvent {
}
