package com.obnotra.youchong.module.mine.event

/**
 * Asks screens showing the account to reload it (UserModel.refresh).
 */
class UserRefreshEvent
