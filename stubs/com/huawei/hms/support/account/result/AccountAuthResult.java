// Stand-in for the sign-in screen's result, carried as JSON in the HUAWEIID_SIGNIN_RESULT extra:
// {"statusCode": 0, "displayName": "..."}.
package com.huawei.hms.support.account.result;

import com.huawei.hms.support.api.client.Status;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountAuthResult {
    private Status status;
    private AuthAccount account;

    /**
     * Reads only statusCode and displayName, unlike the HMS result, which carries the whole
     * signed-in account.
     */
    public AccountAuthResult fromJson(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        status = new Status(o.getInt("statusCode"));
        account = new AuthAccount(o.optString("displayName"));
        return this;
    }

    public String toJson() throws JSONException {
        return new JSONObject().put("statusCode", status.getStatusCode())
                .put("displayName", account.getDisplayName()).toString();
    }

    public Status getStatus() {
        return status;
    }

    public AuthAccount getAccount() {
        return account;
    }
}
