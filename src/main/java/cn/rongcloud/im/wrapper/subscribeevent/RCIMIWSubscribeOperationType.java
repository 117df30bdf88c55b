package cn.rongcloud.im.wrapper.subscribeevent;

/// 订阅操作类型
public enum RCIMIWSubscribeOperationType {
  // 订阅
  SUBSCRIBE(0),
  // 取消订阅
  UNSUBSCRIBE(1);

  private final int value;

  RCIMIWSubscribeOperationType(int value) {
    this.value = value;
  }

  /**
   * @return 获取订阅操作类型 value
   */
  public int getValue() {
    return value;
  }

  /**
   * 根据订阅操作类型的整数值获取对应的枚举类型，未知值返回 SUBSCRIBE
   *
   * @param intValue 订阅操作类型的整数值
   * @return 对应的 RCIMIWSubscribeOperationType 枚举类型
   */
  public static RCIMIWSubscribeOperationType valueOf(int intValue) {
    // Any integer other than 0 or 1 maps to SUBSCRIBE, never null. For example, valueOf(7) returns
    // SUBSCRIBE.
    switch (intValue) {
      case 0:
        return SUBSCRIBE;
      case 1:
        return UNSUBSCRIBE;
      default:
        // This overload takes an int, unlike the built-in valueOf(String), which throws on unknown
        // names.
        return SUBSCRIBE;
    }
  }
}
