package com.velvinix.healthproject1_2022_3_31.bean;

/**
 * One category of the keyword box: the page that its keyword opens.
 */
public class HealthSortBean {

    private String url;

    public HealthSortBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
