package com.syrorio.resi.lengkap.Model;

/**
 * A city as the API lists it, for the origin or destination of a shipping cost.
 */
public class AsalOngkir {

    private String cityId;
    private String cityName;

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }
}
