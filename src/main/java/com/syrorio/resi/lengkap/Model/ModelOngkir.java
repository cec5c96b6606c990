/*
 * A mutable holder for one displayed shipping cost row: courier, service, description, total cost
 * and delivery time. Every field is kept as a string and filled one by one through its setters.
 */
package com.syrorio.resi.lengkap.Model;

/**
 * One row of the shipping cost result.
 */
public class ModelOngkir {

    private String kurir;
    private String service;
    private String deskripsi;
    /**
     * The cost is kept as a string, so any formatting must happen before it is set.
     */
    private String totalbiaya;
    private String lamakirim;

    public String getKurir() {
        return kurir;
    }

    public void setKurir(String kurir) {
        this.kurir = kurir;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getDeskripsi() {
        return deskripsi;
    }

    public void setDeskripsi(String deskripsi) {
        this.deskripsi = deskripsi;
    }

    public String getTotalbiaya() {
        return totalbiaya;
    }

    public void setTotalbiaya(String totalbiaya) {
        this.totalbiaya = totalbiaya;
    }

    public String getLamakirim() {
        return lamakirim;
    }

    public void setLamakirim(String lamakirim) {
        this.lamakirim = lamakirim;
    }
}
