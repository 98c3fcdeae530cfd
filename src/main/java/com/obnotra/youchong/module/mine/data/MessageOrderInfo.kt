package com.obnotra.youchong.module.mine.data

/**
 * 推送消息
 * 通过 status, orderId 判断跳转
 */
data class MessageOrderInfo(
        val title: String,
        val isRead: Boolean, //true-已读 false-未读
        val status: Int, //0-自定义配置 1-团队拼单购订单退款 2-抽奖中奖发货 3-虾米结算 4-10人团满员 5-积分到账 6-拼单团一元购团满员
        val orderId: String, //0-自定义配置跳转默认值是0; 2-根据orderId跳转; 4-根据积分类型跳转;
        val messageId: String
)
