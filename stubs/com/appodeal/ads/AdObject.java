// Stand-in for Appodeal's AdObject: c holds its price and placement, i_2 the view that shows it.
package com.appodeal.ads;

public class AdObject {
    public final Params c = new Params();
    public AdSource i_2;

    public static class Params {
        public double d;
        public String k;
        public String f;
    }

    public static class AdSource {
        private final String demandSource;

        public AdSource(String demandSource) {
            this.demandSource = demandSource;
        }

        public String getDemandSource() {
            return demandSource;
        }
    }
}
