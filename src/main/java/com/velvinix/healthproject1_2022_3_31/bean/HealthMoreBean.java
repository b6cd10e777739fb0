/*
 * A plain entity that greenDAO stores in HEALTH_MORE_BEAN. HealthMoreBeanDao reads and writes it
 * through the three-argument constructor and the setters.
 */
package com.velvinix.healthproject1_2022_3_31.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One stored item that SearchActivity finds by title and opens by url.
 */
@Entity
public class HealthMoreBean {

    /**
     * The id is a Long rather than a long so that null can mean not yet stored. An insert then
     * fills it with the new row id.
     */
    @Id
    private Long id;
    private String title;
    private String url;

    /**
     * HealthMoreBeanDao.readEntity calls this with the column values in id, title, url order.
     */
    public HealthMoreBean(Long id, String title, String url) {
        this.id = id;
        this.title = title;
        this.url = url;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
