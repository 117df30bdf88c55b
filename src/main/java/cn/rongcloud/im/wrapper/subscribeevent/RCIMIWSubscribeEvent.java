package cn.rongcloud.im.wrapper.subscribeevent;

/**
 * 数据模型类，用于表示用户订阅或取消订阅事件
 */
public class RCIMIWSubscribeEvent {
    private String userId;
    /**
     * Starts as INVALID until set, so a new event never holds a null type.
     */
    private RCIMIWSubscribeType subscribeType = RCIMIWSubscribeType.INVALID;
    /**
     * A new event counts as a subscription until the operation type is set otherwise.
     */
    private RCIMIWSubscribeOperationType operationType = RCIMIWSubscribeOperationType.SUBSCRIBE;
    /**
     * Stays 0 until set; the unit is not fixed here.
     */
    private long subscribeTime;
    /**
     * Stays 0 until set; the value is in seconds.
     */
    private int expiry;

    /**
     * 获取目标用户 ID。
     *
     * @return  目标用户 ID。
     */
    public String getUserId() {
        return userId;
    }

    /**
     * 设置被订阅人的 ID
     * @param userId 用户 ID。
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     *获取订阅的用户状态变更类型。<br/><br/>
     *           若为上下线类型，区分 IM 的上下线是否包含 RTC；<br/><br/>
     *            若同 时订阅了上下线和 RTC 的点对点消息，优先下发上下线。
     *
     * @return  订阅的用户状态变更类型。
     */
    public RCIMIWSubscribeType getSubscribeType() {
        return subscribeType;
    }

    /**
     * 设置订阅类型。<br/><br/>
     *           若为上下线类型，区分 IM 的上下线是否包含 RTC；<br/><br/>
     *            若同 时订阅了上下线和 RTC 的点对点消息，优先下发上下线。
     * @param subscribeType 上下线类型。
     */
    public void setSubscribeType(RCIMIWSubscribeType subscribeType) {
        this.subscribeType = subscribeType;
    }

    /**
     *获取操作类型。<br/><br/>
     *            <ul>
     *                <li>订阅</li>
     *                <li>取消订阅</li>
     *            </ul>
     * @return  操作类型
     */
    public RCIMIWSubscribeOperationType getOperationType() {
        return operationType;
    }

    /**
     *设置操作类型。<br/><br/>
     *            <ul>
     *                <li>订阅</li>
     *                <li>取消订阅</li>
     *            </ul>
     * @param operationType 操作类型
     */
    public void setOperationType(RCIMIWSubscribeOperationType operationType) {
        this.operationType = operationType;
    }

    /**
     * 获取用户订阅的时间戳
     * @return  目标用户的订阅时间戳
     */
    public long getSubscribeTime() {
        return subscribeTime;
    }

    /**
     * 设置用户订阅的时间戳
     * @param subscribeTime 用户订阅时间戳
     */
    public void setSubscribeTime(long subscribeTime) {
        this.subscribeTime = subscribeTime;
    }

    /**
     * 获取订阅有效期。
     * @return  订阅有效期。单位：秒。
     */
    public int getExpiry() {
        return expiry;
    }

    /**
     *
     * 设置订阅有效期。
     * @param expiry 订阅有效期。单位：秒。
     */
    public void setExpiry(int expiry) {
        this.expiry = expiry;
    }

    @Override
    public String toString() {
        return "RCIMIWSubscribeEvent{" +
                "userId='" + userId + '\'' +
                ", subscribeType=" + subscribeType +
                ", operationType=" + operationType +
                ", subscribeTime=" + subscribeTime +
                ", expiry=" + expiry +
                '}';
    }
}
