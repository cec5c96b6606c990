package com.syrorio.resi.lengkap.Model;

/**
 * A courier: its name (resi) and its code (url), which names its image and is sent to the API.
 */
public class ListResi {

    private String resi;
    private String url;

    public ListResi(String resi, String url) {
        this.resi = resi;
        this.url = url;
    }

    public String getResi() {
        return resi;
    }

    public String getUrl() {
        return url;
    }
}
