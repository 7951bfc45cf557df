// Stand-in for the map SDK's layer: it only keeps the geo ID of the selected feature.
package com.torrerio.mapping;

public class Layer {
    private int selectedGeoID = -1;

    public void setSelectedGeoID(int geoID) {
        selectedGeoID = geoID;
    }

    public int getSelectedGeoID() {
        return selectedGeoID;
    }
}
