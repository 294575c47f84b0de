/*
 * Holds one newspaper entry as a Serializable value object. Callers pick the constructor that
 * matches the fields they have, read values through the getters, and can change only the status
 * afterwards.
 */
package com.alberio.newpunjabinewspaper.models;

import java.io.Serializable;

public class NewsPaper implements Serializable {
    private int id;
    private String name;
    private String url;
    private String status;
    private String image;
    private String epaperurl;
    private String  epaperstatus;
    private String slug;
    /**
     * Starts as an empty string rather than null, so the three- and six-argument constructors,
     * which don't set it, leave getIs_new returning "" while their other unset strings return
     * null.
     */
    private String is_new = "";

    /**
     * The only constructor that sets id; epaperstatus stays null here.
     */
    public NewsPaper(int id, String name, String url, String status, String image, String epaperurl, String slug, String is_new) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.status = status;
        this.image = image;
        this.epaperurl = epaperurl;
        this.slug = slug;
        this.is_new = is_new;
    }

    /**
     * id stays 0, and image, epaperurl, epaperstatus and slug stay null.
     */
    public NewsPaper(String name, String url, String status) {

        this.name = name;
        this.url = url;
        this.status = status;
    }

    public NewsPaper(String name, String url, String status, String image, String epaperurl, String epaperstatus) {
        this.name = name;
        this.url = url;
        this.status = status;
        this.image = image;
        this.epaperurl = epaperurl;
        this.epaperstatus = epaperstatus;
    }

    /**
     * Sets the same fields as the six-argument constructor plus slug and is_new; id stays 0.
     */
    public NewsPaper(String name, String url, String status, String image, String epaperurl, String epaperstatus, String slug, String is_new) {
        this.name = name;
        this.url = url;
        this.status = status;
        this.image = image;
        this.epaperurl = epaperurl;
        this.epaperstatus = epaperstatus;
        this.slug = slug;
        this.is_new = is_new;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getStatus() {
        return status;
    }


    public String getImage() {
        return image;
    }

    public String getEpaperurl() {
        return epaperurl;
    }

    public String getEpaperstatus() {
        return epaperstatus;
    }

    public String getSlug() {
        return slug;
    }

    public String getIs_new() {
        return is_new;
    }

    /**
     * Status is the only field with a setter, so it is the only value that can change after
     * construction.
     */
    public void setStatus(String status) {
        this.status = status;
    }


}
