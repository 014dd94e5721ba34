package com.ucweb.union.ads.mediation.internal.service;

import android.content.Context;
import android.util.Log;

import com.ucweb.union.ads.mediation.internal.AdUnitConfig;
import com.ucweb.union.base.collection.ParamMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Scanner;

/** Holds each slot's waterfall, read from the mediation config asset. */
public final class MediationService {
    private static final MediationService INSTANCE = new MediationService();

    private final HashMap<String, ArrayList<AdUnitConfig>> slots = new HashMap<>();

    public static MediationService getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        try (Scanner scanner = new Scanner(context.getAssets().open("mediation.json"), "UTF-8")) {
            parse(scanner.useDelimiter("\\A").next());
        } catch (Exception e) {
            Log.e("Mediation Sdk", "mediation config can't be read: " + e);
        }
    }

    /** Replaces the config with the given JSON: each slot id names its advertisers, in order. */
    public void parse(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        slots.clear();
        for (Iterator<String> ids = root.keys(); ids.hasNext(); ) {
            String slotId = ids.next();
            JSONArray units = root.getJSONArray(slotId);
            ArrayList<AdUnitConfig> configs = new ArrayList<>();
            for (int i = 0; i < units.length(); i++) {
                configs.add(new AdUnitConfig(units.getJSONObject(i)));
            }
            slots.put(slotId, configs);
        }
    }

    public void requestConfig(MediationServiceCallback callback) {
        callback.onConfigReady();
    }

    /** The configs of the slot id under key 101, in order; empty for an unknown slot. */
    public ArrayList<AdUnitConfig> getConfigs(ParamMap adParams) {
        ArrayList<AdUnitConfig> configs = slots.get(ParamMap.getString(adParams, 101, ""));
        return configs != null ? new ArrayList<>(configs) : new ArrayList<AdUnitConfig>();
    }
}
