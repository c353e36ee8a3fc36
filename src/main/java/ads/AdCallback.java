package ads;

/**
 * Receives the policy id and partner id of an ad slot from AdResponseHandler; either may be null.
 */
public interface AdCallback {
    void onAdConfig(String policyId, String partnerId);
}
