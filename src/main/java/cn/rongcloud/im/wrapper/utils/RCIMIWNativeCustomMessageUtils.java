/*
 * Registers custom message types with the core SDK by reflectively calling its internal methods on
 * the client instance. It also builds empty custom message content objects. Single registrations
 * that succeed are recorded in two static maps, one for normal and one for media types, keyed by
 * objectName. These maps are shared by all callers for the life of the process and are read only
 * through copies. Batch registration does not touch either map.
 */
package cn.rongcloud.im.wrapper.utils;

import cn.rongcloud.im.wrapper.constants.RCIMIWNativeCustomMessagePersistentFlag;
import cn.rongcloud.im.wrapper.messages.RCIMIWMessageConverter;

import io.rong.imlib.RongCoreClientImpl;
import io.rong.imlib.model.CustomMessageInfo;
import io.rong.message.custommessage.CustomMediaMessageContent;
import io.rong.message.custommessage.CustomMessageContent;
import io.rong.message.custommessage.CustomMessageType;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * RCIMIWNativeCustomMessageUtils 是一个原生自定义消息工具类，提供了一些自定义消息的注册、自定义消息数据类型的提取等操作。
 */
public class RCIMIWNativeCustomMessageUtils {
    //缓存自定义消息
    private static Map<String ,Integer> customMsg = new HashMap<>();
    // 缓存自定义媒体消息
    private static Map<String,Integer> customMediaMsg = new HashMap<>();

    /**
     * 获取已缓存的自定义消息清单
     *
     * @return 自定义消息清单----key:objectname value:消息的持久化flag
     */
    public static Map<String, Integer> getCustomMsg() {
        // A copy is returned, so callers cannot change the cache, and registrations made later do
        // not show up in a map already returned.
        return new HashMap<>(customMsg);
    }

    /**
     * 获取已缓存的自定义媒体消息清单
     *
     * @return 自定义媒体消息清单
     */
    public static Map<String, Integer> getCustomMediaMsg() {
        return new HashMap<>(customMediaMsg);
    }

    /**
     * 注册自定义消息
     *
     * @param objectName 消息的 objectName
     * @param flag       消息的持久化 flag
     */
    public static void registerCustomMessageType(
            String objectName,
            RCIMIWNativeCustomMessagePersistentFlag flag
    ) {
        // Only a registration that the SDK took is cached. Registering the same objectName again
        // overwrites its flag.
        if (registerCustomMessageType(objectName, flag, CustomMessageType.NORMAL)) {
            // The cached value is flag.getType(), while the SDK is given the value from
            // RCIMIWMessageConverter.covertNativeCustomMessagePersistent.
            customMsg.put(objectName,flag.getType());
        }


    }

    /**
     * 注册自定义媒体消息。
     *
     * @param objectName 消息的 objectName
     * @param flag       消息的持久化 flag
     */
    public static void registerCustomMediaMessageType(
            String objectName,
            RCIMIWNativeCustomMessagePersistentFlag flag
    ) {
        // Media types go into their own map, so an objectName registered both ways appears in both
        // maps.
        if (registerCustomMessageType(objectName, flag, CustomMessageType.MEDIA)) {
            customMediaMsg.put(objectName,flag.getType());
        }
    }

    /**
     * 注册自定义消息。
     *
     * @param objectName 消息的 objectName
     * @param flag       消息的持久化 flag
     * @param type       消息类型
     * @return SDK 是否注册成功
     */
    private static boolean registerCustomMessageType(
            String objectName,
            RCIMIWNativeCustomMessagePersistentFlag flag,
            CustomMessageType type) {
        // 将 持久化枚举转成int
       int covertedType = RCIMIWMessageConverter.covertNativeCustomMessagePersistent(flag);
        // 通过反射调用 SDK 内部的注册方法
        try {
            // getDeclaredMethod finds only methods declared on RongCoreClientImpl itself. It is
            // invoked with a null receiver, so it must be static. setAccessible allows a
            // non-public method to be called.
            Method getInstanceMethod = RongCoreClientImpl.class.getDeclaredMethod(
                    "getInstanceForInterior");
            getInstanceMethod.setAccessible(true);
            Object clientImpl = getInstanceMethod.invoke(null);
            // The lookup uses the runtime class of the returned instance and needs exactly the
            // parameter types String, int and CustomMessageType.
            Method registerCustomMessageTypeMethod =
                    clientImpl.getClass().getDeclaredMethod(
                            "registerCustomMessageTypeForInterior", String.class,
                            int.class, CustomMessageType.class);
            registerCustomMessageTypeMethod.setAccessible(true);
            registerCustomMessageTypeMethod.invoke(clientImpl, objectName, covertedType,
                    type);
            // true only means no exception was thrown; the SDK method's return value is ignored.
            return true;
        } catch (Exception e) {
            // Any failure yields false with nothing logged, and the caller then caches nothing.
            // This covers a missing method, denied access, and an exception thrown inside the SDK,
            // which arrives wrapped in InvocationTargetException.
            return false;
        }
    }

    /**
     * 批量注册自定义消息
     *
     * @param messageList 自定义消息信息列表
     * @return SDK 是否注册成功
     */
    public static boolean registerCustomMessageTypeList(List<CustomMessageInfo> messageList) {
        // 通过反射调用 SDK 内部的批量注册方法
        try {
            Method getInstanceMethod = RongCoreClientImpl.class.getDeclaredMethod(
                    "getInstanceForInterior");
            getInstanceMethod.setAccessible(true);
            Object clientImpl = getInstanceMethod.invoke(null);
            Method registerCustomMessageTypeMethod =
                    clientImpl.getClass().getDeclaredMethod(
                            "registerCustomMessageInfoListForInterior",
                            List.class);
            registerCustomMessageTypeMethod.setAccessible(true);
            // The list is passed unchanged. Success here adds nothing to customMsg or
            // customMediaMsg.
            registerCustomMessageTypeMethod.invoke(clientImpl, messageList);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 通过无参构造函数创建一个新的 CustomMessageContent 实例
     *
     * @return 新实例，失败时为 null
     */
    public static CustomMessageContent createCustomMessageContentInstance() {
        try {
            // 创建一个无参构造函数的对象
            Constructor con = CustomMessageContent.class.getDeclaredConstructor();
            // setAccessible lets the no-arg constructor be used even if it is not public.
            con.setAccessible(true);
            return  (CustomMessageContent) con.newInstance();
        } catch (Exception e) {
        }
        // Reached only when reflection failed, since the exception is swallowed; callers must
        // handle null.
        return null;
    }

    /**
     * 创建一个新的 CustomMessageContent 实例
     *
     * @return 新实例
     */
    public static CustomMessageContent createCustomMessageContentInstance2() {
        // The byte[] cast picks the byte-array overload of the constructor; how it treats null is
        // up to the SDK.
        return new CustomMessageContent((byte[]) null);
    }

    /**
     * 通过无参构造函数创建一个新的 CustomMediaMessageContent 实例，失败时改用 createCustomMediaMessageContentInstance2
     *
     * @return 新实例
     */
    public static CustomMediaMessageContent createCustomMediaMessageContentInstance() {
        try {
            // Without setAccessible, a non-public no-arg constructor throws here and control goes
            // to the fallback.
            return CustomMediaMessageContent.class.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            // The fallback gives a content object built through the byte-array constructor
            // instead.
            return createCustomMediaMessageContentInstance2();
        }
    }
    /**
     * 创建一个新的 CustomMediaMessageContent 实例
     *
     * @return 新实例
     */
    public static CustomMediaMessageContent createCustomMediaMessageContentInstance2() {
        // As with CustomMessageContent, the cast selects the byte-array constructor.
        return new CustomMediaMessageContent((byte[]) null);
    }

}
