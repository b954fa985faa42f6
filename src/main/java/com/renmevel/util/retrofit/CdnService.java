/*
 * Fetches two fixed JSON files, a units table and a bundle list, relative to the base URL and
 * parses them into model objects.
 */
package com.renmevel.util.retrofit;

import com.renmevel.model.profiles.Bundles;
import com.renmevel.model.units.UnitsTable;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface CdnService {

    @GET("units/units_table.json")
    Observable<UnitsTable> getUnitsTable();

    @GET("things/bundles/vodafone/services_and_bundles_mock.json")
    Observable<Bundles> getServiceBundles();
}
