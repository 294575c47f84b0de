package com.alberio.newpunjabinewspaper.models;

/**
 * A stored news item; SqliteDatabase reads and writes it, AdapterNews shows its title and URL.
 */
public class News {
    private int id;
    private String title;
    private String url;
    private String status;

    public News(int id, String title, String url, String status) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getStatus() {
        return status;
    }
}
