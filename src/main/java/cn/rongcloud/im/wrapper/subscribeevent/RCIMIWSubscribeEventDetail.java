/*
 * Mutable holder for one state change inside a subscription info event: an int event value, a long
 * change time and the platform that reported it. The converter fills it from native details or
 * from maps and writes it back out as a map keyed eventValue, changeTime and platform.
 */
package cn.rongcloud.im.wrapper.subscribeevent;

/// 订阅事件详情
public class RCIMIWSubscribeEventDetail {
  private int eventValue;
  private long changeTime;
  private RCIMIWPlatform platform;

  // @return 事件值
  public int getEventValue() {
    return this.eventValue;
  }

  // 设置事件值
  public void setEventValue(int eventValue) {
    this.eventValue = eventValue;
  }

  // @return 变更时间
  public long getChangeTime() {
    return this.changeTime;
  }

  // 设置变更时间
  public void setChangeTime(long changeTime) {
    this.changeTime = changeTime;
  }

  // @return 设备类型
  public RCIMIWPlatform getPlatform() {
    return this.platform;
  }

  // 设置设备类型
  public void setPlatform(RCIMIWPlatform platform) {
    this.platform = platform;
  }

  @Override
  public String toString() {
    return "RCIMIWSubscribeEventDetail{"
        + "eventValue="
        + this.eventValue
        + ", changeTime="
        + this.changeTime
        + ", platform="
        + this.platform
        + '}';
  }
}
