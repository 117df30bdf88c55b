/*
 * Converts translation requests and results between a string-keyed Map form and the wrapper's own
 * model classes. It also converts the native SDK's TranslateInfo and TranslateItem into those
 * models. Every method is static and keeps no state. Overloads share a name and are chosen by
 * argument type, so a cast often decides which direction runs. List converters hand each element
 * to the single-item converter and drop elements that convert to null. The map and model
 * converters return null for null input instead of an empty object.
 */
package cn.rongcloud.im.wrapper.translate;

import cn.rongcloud.im.wrapper.constants.RCIMIWTranslateMode;
import cn.rongcloud.im.wrapper.constants.RCIMIWTranslateResultType;
import cn.rongcloud.im.wrapper.constants.RCIMIWTranslateStatus;
import cn.rongcloud.im.wrapper.constants.RCIMIWTranslateStrategy;
import cn.rongcloud.im.wrapper.utils.RCWrapperLog;

import io.rong.imlib.model.TranslateInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 翻译转换器
 * 用于在 Map 和对象之间进行转换
 */
public class RCIMIWTranslateConverter {

    /**
     * 从 Map 转换为 RCIMIWTranslateMessagesParams
     */
    @SuppressWarnings("unchecked")
    public static RCIMIWTranslateMessagesParams convertTranslateMessagesParams(Map<String, Object> dartMap) {
        if (dartMap == null) {
            return null;
        }

        RCIMIWTranslateMessagesParams params = new RCIMIWTranslateMessagesParams();

        // force
        if (dartMap.containsKey("force")) {
            // The value must be a Boolean or null. setForce turns null into false, so {"force":
            // null} leaves force false, the same as omitting the key.
            params.setForce((Boolean) dartMap.get("force"));
        }

        // mode
        if (dartMap.containsKey("mode")) {
            // The cast requires an Integer. A boxed number of another type, such as Long, throws
            // ClassCastException here.
            Integer modeValue = (Integer) dartMap.get("mode");
            if (modeValue != null) {
                params.setMode(RCIMIWTranslateMode.fromValue(modeValue));
            } else {
                // A present but null mode gets MECHANICAL, just like a missing key. The caller
                // only picks the mode by sending a non-null integer.
                params.setMode(RCIMIWTranslateMode.MECHANICAL);
            }
        } else {
            params.setMode(RCIMIWTranslateMode.MECHANICAL);
        }

        // list
        if (dartMap.containsKey("list")) {
            // Unchecked cast: the element maps are not checked up front, only converted one by
            // one. A null element converts to null and is skipped, so [mapA, null, mapB] yields
            // two params.
            List<Map<String, Object>> listMap = (List<Map<String, Object>>) dartMap.get("list");
            if (listMap != null) {
                List<RCIMIWTranslateMessageParam> list = new ArrayList<>();
                for (Map<String, Object> messageParamMap : listMap) {
                    RCIMIWTranslateMessageParam param = convertTranslateMessageParam(messageParamMap);
                    if (param != null) {
                        list.add(param);
                    }
                }
                // Without a non-null "list" entry, setList is never called and params keeps the
                // empty list its constructor created.
                params.setList(list);
            }
        }

        return params;
    }

    /**
     * 从 RCIMIWTranslateMessagesParams 转换为 Map
     */
    public static Map<String, Object> convertTranslateMessagesParams(RCIMIWTranslateMessagesParams params) {
        if (params == null) {
            return null;
        }

        Map<String, Object> map = new HashMap<>();
        // RCIMIWTranslateMessagesParams turns null into false in every constructor and setter, so
        // this key carries true or false.
        map.put("force", params.getForce());
        // Mode is written as its integer type, or null when unset.
        // convertTranslateMessagesParams(Map) would read that null back as MECHANICAL.
        map.put("mode", params.getMode() != null ? params.getMode().getType() : null);
        // The params class replaces a null list with an empty one, so an empty request still
        // produces a "list" entry holding an empty list.
        if (params.getList() != null) {
            List<Map<String, Object>> listMap = new ArrayList<>();
            for (RCIMIWTranslateMessageParam param : params.getList()) {
                Map<String, Object> paramMap = convertTranslateMessageParam(param);
                if (paramMap != null) {
                    listMap.add(paramMap);
                }
            }
            map.put("list", listMap);
        }

        return map;
    }

    /**
     * 从 Map 转换为 RCIMIWTranslateMessageParam
     */
    public static RCIMIWTranslateMessageParam convertTranslateMessageParam(Map<String, Object> dartMap) {
        if (dartMap == null) {
            return null;
        }

        // Each key is copied only when present. A missing key and a null value both leave the
        // field null.
        RCIMIWTranslateMessageParam param = new RCIMIWTranslateMessageParam();

        if (dartMap.containsKey("sourceLanguage")) {
            param.setSourceLanguage((String) dartMap.get("sourceLanguage"));
        }

        if (dartMap.containsKey("targetLanguage")) {
            param.setTargetLanguage((String) dartMap.get("targetLanguage"));
        }

        if (dartMap.containsKey("messageUId")) {
            param.setMessageUId((String) dartMap.get("messageUId"));
        }

        return param;
    }

    /**
     * 从 RCIMIWTranslateMessageParam 转换为 Map
     */
    public static Map<String, Object> convertTranslateMessageParam(RCIMIWTranslateMessageParam param) {
        if (param == null) {
            return null;
        }

        // All three keys are written even when their values are null.
        Map<String, Object> map = new HashMap<>();
        map.put("sourceLanguage", param.getSourceLanguage());
        map.put("targetLanguage", param.getTargetLanguage());
        map.put("messageUId", param.getMessageUId());

        return map;
    }

    /**
     * 从 Map 转换为 RCIMIWTranslateTextParams
     */
    @SuppressWarnings("unchecked")
    public static RCIMIWTranslateTextParams convertTranslateTextParams(Map<String, Object> dartMap) {
        if (dartMap == null) {
            return null;
        }

        RCIMIWTranslateTextParams params = new RCIMIWTranslateTextParams();

        // mode
        if (dartMap.containsKey("mode")) {
            // Same defaulting as for message requests: a missing or null mode becomes MECHANICAL.
            Integer modeValue = (Integer) dartMap.get("mode");
            if (modeValue != null) {
                params.setMode(RCIMIWTranslateMode.fromValue(modeValue));
            } else {
                params.setMode(RCIMIWTranslateMode.MECHANICAL);
            }
        } else {
            params.setMode(RCIMIWTranslateMode.MECHANICAL);
        }

        // list
        if (dartMap.containsKey("list")) {
            // As with message lists, null elements convert to null and are dropped.
            List<Map<String, Object>> listMap = (List<Map<String, Object>>) dartMap.get("list");
            if (listMap != null) {
                List<RCIMIWTranslateTextParam> list = new ArrayList<>();
                for (Map<String, Object> textParamMap : listMap) {
                    RCIMIWTranslateTextParam param = convertTranslateTextParam(textParamMap);
                    if (param != null) {
                        list.add(param);
                    }
                }
                params.setList(list);
            }
        }

        return params;
    }

    /**
     * 从 RCIMIWTranslateTextParams 转换为 Map
     */
    public static Map<String, Object> convertTranslateTextParams(RCIMIWTranslateTextParams params) {
        if (params == null) {
            return null;
        }

        Map<String, Object> map = new HashMap<>();
        // Text requests have no force flag, so only mode and list are written.
        map.put("mode", params.getMode() != null ? params.getMode().getType() : null);
        if (params.getList() != null) {
            List<Map<String, Object>> listMap = new ArrayList<>();
            for (RCIMIWTranslateTextParam param : params.getList()) {
                Map<String, Object> paramMap = convertTranslateTextParam(param);
                if (paramMap != null) {
                    listMap.add(paramMap);
                }
            }
            map.put("list", listMap);
        }

        return map;
    }

    /**
     * 从 Map 转换为 RCIMIWTranslateTextParam
     */
    public static RCIMIWTranslateTextParam convertTranslateTextParam(Map<String, Object> dartMap) {
        if (dartMap == null) {
            return null;
        }

        RCIMIWTranslateTextParam param = new RCIMIWTranslateTextParam();
        // Unlike the message parameter, these keys are read without a containsKey check. Map.get
        // returns null for a missing key, so the outcome is the same.
        param.setSourceLanguage((String) dartMap.get("sourceLanguage"));
        param.setTargetLanguage((String) dartMap.get("targetLanguage"));
        param.setText((String) dartMap.get("text"));

        return param;
    }

    /**
     * 从 RCIMIWTranslateTextParam 转换为 Map
     */
    public static Map<String, Object> convertTranslateTextParam(RCIMIWTranslateTextParam param) {
        if (param == null) {
            return null;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("sourceLanguage", param.getSourceLanguage());
        map.put("targetLanguage", param.getTargetLanguage());
        map.put("text", param.getText());

        return map;
    }

    /**
     * 从 RCIMIWTranslateInfo 转换为 Map
     */
    public static Map<String, Object> convertTranslateInfo(RCIMIWTranslateInfo info) {
        if (info == null) {
            return null;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("targetLanguage", info.getTargetLanguage());
        map.put("translatedText", info.getTranslatedText());
        // Status is encoded as its integer type. A null status gives a null value rather than
        // dropping the key.
        map.put("status", info.getStatus() != null ? info.getStatus().getType() : null);

        return map;
    }

    /**
     * 从 Map 转换为 RCIMIWTranslateInfo
     */
    public static RCIMIWTranslateInfo convertTranslateInfo(Map<String, Object> dartMap) {
        if (dartMap == null) {
            return null;
        }

        RCIMIWTranslateInfo info = new RCIMIWTranslateInfo();
        // Missing language or text keys leave those fields null.
        info.setTargetLanguage((String) dartMap.get("targetLanguage"));
        info.setTranslatedText((String) dartMap.get("translatedText"));
        
        // Status gets no default: a missing or null value leaves it null, unlike mode in the
        // request converters.
        if (dartMap.containsKey("status")) {
            Integer statusValue = (Integer) dartMap.get("status");
            if (statusValue != null) {
                info.setStatus(RCIMIWTranslateStatus.fromValue(statusValue));
            }
        }

        return info;
    }

    /**
     * 从 TranslateInfo 转换为 RCIMIWTranslateInfo
     */
    public static RCIMIWTranslateInfo convertTranslateInfo(TranslateInfo sdkTranslateInfo) {
        if (sdkTranslateInfo == null) {
            return null;
        }

        RCIMIWTranslateInfo info = new RCIMIWTranslateInfo();
        info.setTargetLanguage(sdkTranslateInfo.getTargetLanguage());
        info.setTranslatedText(sdkTranslateInfo.getTranslatedText());
        // The SDK status is mapped onto the wrapper enum by its integer value through fromValue. A
        // null SDK status leaves the wrapper status null.
        TranslateInfo.TranslateStatus sdkStatus = sdkTranslateInfo.getStatus();
        if (sdkStatus != null) {
            info.setStatus(RCIMIWTranslateStatus.fromValue(sdkStatus.getValue()));
        }

        return info;
    }

    /**
     * 从 RCIMIWTranslateItem 转换为 Map
     */
    public static Map<String, Object> convertTranslateItem(RCIMIWTranslateItem item) {
        if (item == null) {
            return null;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("identifier", item.getIdentifier());
        // resultType is written as its integer type or null. errorCode is a primitive, so it is
        // always written, and it is 0 if it was never set.
        map.put("resultType", item.getResultType() != null ? item.getResultType().getType() : null);
        map.put("errorCode", item.getErrorCode());
        // Uses the RCIMIWTranslateInfo overload, so the entry holds a nested map, or null when the
        // item has no info.
        map.put("translateInfo", convertTranslateInfo(item.getTranslateInfo()));

        return map;
    }

    /**
     * 从 Map 转换为 RCIMIWTranslateItem
     */
    @SuppressWarnings("unchecked")
    public static RCIMIWTranslateItem convertTranslateItem(Map<String, Object> dartMap) {
        if (dartMap == null) {
            return null;
        }

        RCIMIWTranslateItem item = new RCIMIWTranslateItem();
        // identifier is read without a presence check, so a missing key leaves it null.
        item.setIdentifier((String) dartMap.get("identifier"));
        
        if (dartMap.containsKey("resultType")) {
            Integer resultTypeValue = (Integer) dartMap.get("resultType");
            if (resultTypeValue != null) {
                item.setResultType(RCIMIWTranslateResultType.fromValue(resultTypeValue));
            }
        }
        
        if (dartMap.containsKey("translateInfo")) {
            // The cast selects the Map overload among the three convertTranslateInfo methods. A
            // present but null value yields a null info.
            item.setTranslateInfo(convertTranslateInfo((Map<String, Object>) dartMap.get("translateInfo")));
        }
        
        if (dartMap.containsKey("errorCode")) {
            // setErrorCode takes an int, so the Integer is unboxed. A present key therefore needs
            // a non-null Integer value, while a missing key leaves errorCode at 0.
            item.setErrorCode((Integer) dartMap.get("errorCode"));
        }

        return item;
    }

    /**
     * 从 List<RCIMIWTranslateItem> 转换为 List<Map>
     */
    public static List<Map<String, Object>> convertTranslateItemList(List<RCIMIWTranslateItem> items) {
        if (items == null) {
            return null;
        }

        List<Map<String, Object>> list = new ArrayList<>();
        // convertTranslateItem returns null only for a null element, so the output is shorter than
        // the input by the number of null elements.
        for (RCIMIWTranslateItem item : items) {
            Map<String, Object> itemMap = convertTranslateItem(item);
            if (itemMap != null) {
                list.add(itemMap);
            }
        }
        return list;
    }

    /**
     * 从 List<Map> 转换为 List<RCIMIWTranslateItem>
     */
    public static List<RCIMIWTranslateItem> convertTranslateItemListFromMaps(List<Map<String, Object>> dartList) {
        if (dartList == null) {
            return null;
        }

        List<RCIMIWTranslateItem> list = new ArrayList<>();
        // A null element resolves to the Map overload, returns null and is skipped.
        for (Map<String, Object> dartMap : dartList) {
            RCIMIWTranslateItem item = convertTranslateItem(dartMap);
            if (item != null) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * 从 int 转换为 RCIMIWTranslateStrategy
     */
    public static RCIMIWTranslateStrategy convertConversationTranslateStrategy(int typeValue) {
        // No conversion logic here: the int goes straight to RCIMIWTranslateStrategy.fromValue.
        return RCIMIWTranslateStrategy.fromValue(typeValue);
    }

    /**
     * 从 RCIMIWTranslateStrategy 转换为 int
     */
    public static int convertConversationTranslateStrategy(RCIMIWTranslateStrategy strategy) {
        // A null strategy is sent as 0.
        return strategy != null ? strategy.getType() : 0;
    }

    // ==================== Bridge Model Conversion ====================

    /**
     * 从 TranslateItem 转换为 RCIMIWTranslateItem
     */
    public static RCIMIWTranslateItem convertTranslateItem(io.rong.imlib.model.TranslateItem translateItem) {
        if (translateItem == null) return null;

        RCIMIWTranslateItem item = new RCIMIWTranslateItem();
        item.setIdentifier(translateItem.getIdentifier());
        // Logs the SDK error code under the onTranslationDidFinished tag before copying it.
        RCWrapperLog.logT("onTranslationDidFinished", "item errorcode", translateItem.getCode().getValue());
        // getCode() and getFrom() are dereferenced without null checks, so the SDK item must carry
        // both. Their integer values become errorCode and the wrapper result type.
        item.setErrorCode(translateItem.getCode().getValue());
        item.setResultType(RCIMIWTranslateResultType.fromValue(translateItem.getFrom().getValue()));

        // Builds the info the same way as convertTranslateInfo(TranslateInfo). Language and text
        // are copied, and status is mapped by value, staying null when the SDK status is null. A
        // missing SDK info leaves translateInfo null.
        io.rong.imlib.model.TranslateInfo sdkTranslateInfo = translateItem.getTranslateInfo();
        if (sdkTranslateInfo != null) {
            RCIMIWTranslateInfo info = new RCIMIWTranslateInfo();
            info.setTargetLanguage(sdkTranslateInfo.getTargetLanguage());
            info.setTranslatedText(sdkTranslateInfo.getTranslatedText());
            
            io.rong.imlib.model.TranslateInfo.TranslateStatus sdkStatus = sdkTranslateInfo.getStatus();
            if (sdkStatus != null) {
                info.setStatus(RCIMIWTranslateStatus.fromValue(sdkStatus.getValue()));
            }
            
            item.setTranslateInfo(info);
        }

        return item;
    }

    /**
     * 从 List<TranslateItem> 转换为 List<RCIMIWTranslateItem>
     */
    public static List<RCIMIWTranslateItem> convertTranslateItemListFromSDK(List<io.rong.imlib.model.TranslateItem> sdkItems) {
        if (sdkItems == null) return null;

        List<RCIMIWTranslateItem> list = new ArrayList<>();
        // Null SDK elements convert to null and are skipped.
        for (io.rong.imlib.model.TranslateItem sdkItem : sdkItems) {
            RCIMIWTranslateItem item = convertTranslateItem(sdkItem);
            if (item != null) list.add(item);
        }
        return list;
    }
}
