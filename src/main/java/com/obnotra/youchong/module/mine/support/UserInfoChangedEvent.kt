package com.obnotra.youchong.module.mine.support

/**
 * Posted when the account's profile changed elsewhere, so the profile screen reloads it.
 */
class UserInfoChangedEvent
