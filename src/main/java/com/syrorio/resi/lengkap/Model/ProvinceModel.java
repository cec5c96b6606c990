package com.syrorio.resi.lengkap.Model;

/**
 * A province as the API lists it.
 */
public class ProvinceModel {

    private String provinceId;
    private String provinceName;

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }
}
