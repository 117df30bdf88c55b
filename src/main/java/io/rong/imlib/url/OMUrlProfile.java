/*
 * Supplies one fixed set of server addresses for this URL profile by decoding Base64-encoded host
 * strings through getUrlFromBase64, inherited from AbstructUrlProfile. Each getter decodes on
 * every call and builds new objects, so each call returns a fresh list or address. The navigation
 * getter returns two entries, while the log, stats and cloud config getters each return a single
 * address.
 */
package io.rong.imlib.url;

import io.rong.imlib.navigation.ServerAddressData;

import java.util.ArrayList;
import java.util.List;

class OMUrlProfile extends AbstructUrlProfile {

    private final String nav1UrlBase64 = "ZHVhbHN0YWNrLW5hdi5vbS1saWdodC1lZGdlLmNvbQ==";
    private final String nav2UrlBase64 = "bmF2LWIub20tbGlnaHQtZWRnZS5jb20=";
    private final String logUrlBase64 = "ZHVhbHN0YWNrLWNvbGxlY3Rpb24ub20tbGlnaHQtZWRnZS5jb20=";
    private final String statsUrlBase64 = "ZHVhbHN0YWNrLXN0YXRzLm9tLWxpZ2h0LWVkZ2UuY29t";
    private final String cloudConfigUrl1Base64 = "ZHVhbHN0YWNrLWNsb3VkY29udHJvbC5vbS1saWdodC1lZGdlLmNvbQ==";

    @Override
    public List<ServerAddressData> getHumanNaviUrlList() {
        List<ServerAddressData> list = new ArrayList<>();
        // The two navigation entries share the same second constructor argument and differ only in
        // the third, -1 for the first and -2 for the second; the list keeps that order.
        String dataUrl1 = getUrlFromBase64(nav1UrlBase64);
        String dataUrl2 = getUrlFromBase64(nav2UrlBase64);
        ServerAddressData data1 = new ServerAddressData(dataUrl1, 11, -1);
        ServerAddressData data2 = new ServerAddressData(dataUrl2, 11, -2);
        list.add(data1);
        list.add(data2);
        return list;
    }

    @Override
    public ServerAddressData getHumanLogUrl() {
        String url = getUrlFromBase64(logUrlBase64);
        return new ServerAddressData(url, 11, -1);
    }

    @Override
    public ServerAddressData getHumanStatsUrl() {
        return new ServerAddressData(getUrlFromBase64(statsUrlBase64), 11, -1);
    }

    /**
     *  配置接口url
     */
    @Override
    public List<String> getHumanCloudConfigUrlList() {
        // Returns a list even though it holds one URL, to match the list-based signature being
        // overridden.
        String url1 = getUrlFromBase64(cloudConfigUrl1Base64);
        List<String> configUrlList = new ArrayList<>();
        configUrlList.add(url1);
        return configUrlList;
    }
}
