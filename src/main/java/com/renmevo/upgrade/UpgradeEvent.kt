package com.renmevo.upgrade

/**
 * Posted on the EventBus as the upgrade goes on: 1 download started, 2 cancelled, 3 downloaded.
 */
class UpgradeEvent(val type: Int)
