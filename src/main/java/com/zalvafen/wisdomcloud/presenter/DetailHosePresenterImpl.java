/*
 * Every method follows one pattern: HouseRequest.signedForm adds sign, timestamp and appKey, and
 * the method adds its own fields. HouseRequest.post then sends the form to a path under the house
 * host. The Reply arrives on the main thread, so the view calls can touch views directly. Each
 * method picks what to forward, falling back to the msg from HouseRequest on failure.
 */
package com.zalvafen.wisdomcloud.presenter;

import com.google.gson.JsonElement;
import com.zalvafen.wisdomcloud.view.DetailHoseView;

/**
 * 户型组网: the equipment list (the whole reply, to onHouseLoaded), the plans (the whole reply, to
 * onHouseSaved), the Wi-Fi coverage of the routers placed on a floor plan ({"wifiMap",
 * "reliableRate"}, to onHouseDeleted) and a reservation (its message, to onHouseUpdated).
 */
public class DetailHosePresenterImpl implements DetailHosePresenter {

    @Override
    public void loadDeviceTypes(final DetailHoseView view, String userId) {
        HouseRequest.post("equipmentList", HouseRequest.signedForm()
                .add("userId", userId)
                .build(), new HouseRequest.Reply() {
            @Override
            public void onReply(boolean ok, String envelope, JsonElement body, String msg) {
                // On a network or parse failure msg is HouseRequest's fixed retry text; on a
                // server refusal it is the reply's msg, or empty if absent.
                view.onHouseLoaded(ok, ok ? envelope : msg);
            }
        });
    }

    @Override
    public void loadPlanEquipment(final DetailHoseView view, String userId) {
        HouseRequest.post("planList", HouseRequest.signedForm()
                .add("userId", userId)
                .build(), new HouseRequest.Reply() {
            @Override
            public void onReply(boolean ok, String envelope, JsonElement body, String msg) {
                view.onHouseSaved(ok, ok ? envelope : msg);
            }
        });
    }

    @Override
    public void uploadWifiCoverage(final DetailHoseView view, String obsPlanId, String routers) {
        HouseRequest.post("wifiCoverage", HouseRequest.signedForm()
                .add("obsPlanId", obsPlanId)
                .add("routers", routers)
                .build(), new HouseRequest.Reply() {
            @Override
            public void onReply(boolean ok, String envelope, JsonElement body, String msg) {
                // Success forwards only the body element serialized back to JSON text, not the
                // envelope.
                view.onHouseDeleted(ok, ok ? body.toString() : msg);
            }
        });
    }

    @Override
    public void submitReservation(final DetailHoseView view, String userId, String phone, String broadband, int type, int packageCode) {
        // type and packageCode go as decimal text, e.g. 2 becomes "2".
        HouseRequest.post("reservation", HouseRequest.signedForm()
                .add("userId", userId)
                .add("phone", phone)
                .add("broadband", broadband)
                .add("type", type + "")
                .add("packageCode", packageCode + "")
                .build(), new HouseRequest.Reply() {
            @Override
            public void onReply(boolean ok, String envelope, JsonElement body, String msg) {
                // The message is forwarded whatever ok is, so success shows the server's msg too.
                view.onHouseUpdated(ok, msg);
            }
        });
    }
}
