/*
 * Mirrors the nested shape of the cost answer so Gson can read it. A courier code holds a list of
 * services, and each service holds its own list of cost entries, each with a numeric value and an
 * estimated delivery time.
 */
package com.syrorio.resi.lengkap.Model;

import java.util.List;

/**
 * The API's shipping cost answer for one courier: its services, each with its costs.
 */
public class Ongkir {

    private String code;
    private List<Costs> costs;

    public String getCode() {
        return code;
    }

    public List<Costs> getCostsList() {
        return costs;
    }

    public static class Costs {

        private String service;
        private String description;
        private List<Cost> cost;

        public String getService() {
            return service;
        }

        public String getDescription() {
            return description;
        }

        public List<Cost> getCostList() {
            return cost;
        }

        public static class Cost {

            /**
             * Read as a double, so both whole and fractional amounts parse.
             */
            private double value;
            private String etd;

            public double getValue() {
                return value;
            }

            public String getEtd() {
                return etd;
            }
        }
    }
}
