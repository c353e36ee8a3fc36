package event

// Ad event fields of the player; filled by position, null fields are left out of the JSON.
data class AdParams(
    val seriesId: String?, val episodeNum: String?, val adId: String?, val policyId: String?, val slotId: String?,
    val partnerId: String?, val adType: String?, val os: String?, val failReason: String?, val errorCode: String?
)
