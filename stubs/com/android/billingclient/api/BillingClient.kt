// Stand-in for the store's billing client (com.android.billingclient.api): the store's billing
// service is not on these machines. Only the members that juicer and polymer call. It connects at
// once, holds no purchase (unpaid) unless a test puts one into heldPurchases, gives details with a
// price of its own for each product asked, and answers a billing flow and an acknowledgement from
// the purchases it holds.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context

class BillingResult(val responseCode: Int)

class Purchase(val skus: ArrayList<String>, val purchaseState: Int, val purchaseToken: String) {
    object PurchaseState { const val PURCHASED = 1 }
}

class SkuDetails(val sku: String, val price: String)

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>)
}

fun interface SkuDetailsResponseListener {
    fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: List<SkuDetails>?)
}

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult)
}

class SkuDetailsParams(val skusList: List<String>) {
    class Builder {
        private var skusList = listOf<String>()
        fun setType(type: String) = this
        fun setSkusList(skusList: List<String>) = apply { this.skusList = skusList }
        fun build() = SkuDetailsParams(skusList)
    }
    companion object { fun newBuilder() = Builder() }
}

class BillingFlowParams(val skuDetails: SkuDetails) {
    class Builder {
        private lateinit var skuDetails: SkuDetails
        fun setSkuDetails(skuDetails: SkuDetails) = apply { this.skuDetails = skuDetails }
        fun build() = BillingFlowParams(skuDetails)
    }
    companion object { fun newBuilder() = Builder() }
}

class AcknowledgePurchaseParams(val purchaseToken: String) {
    class Builder {
        private lateinit var purchaseToken: String
        fun setPurchaseToken(purchaseToken: String) = apply { this.purchaseToken = purchaseToken }
        fun build() = AcknowledgePurchaseParams(purchaseToken)
    }
    companion object { fun newBuilder() = Builder() }
}

class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {

    object BillingResponseCode { const val OK = 0; const val ITEM_NOT_OWNED = 8 }

    object SkuType { const val SUBS = "subs" }

    class Builder {
        private lateinit var listener: PurchasesUpdatedListener
        fun enablePendingPurchases() = this
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun build() = BillingClient(listener)
    }

    private val ok = BillingResult(BillingResponseCode.OK)

    fun startConnection(listener: BillingClientStateListener) = listener.onBillingSetupFinished(ok)

    fun endConnection() {}

    fun queryPurchasesAsync(skuType: String, listener: PurchasesResponseListener) =
        listener.onQueryPurchasesResponse(ok, heldPurchases.toList())

    fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) =
        listener.onSkuDetailsResponse(ok, params.skusList.map { SkuDetails(it, PRICE) })

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        listener.onPurchasesUpdated(ok, heldPurchases.filter { params.skuDetails.sku in it.skus })
        return ok
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) =
        listener.onAcknowledgePurchaseResponse(
            if (heldPurchases.any { it.purchaseToken == params.purchaseToken }) ok
            else BillingResult(BillingResponseCode.ITEM_NOT_OWNED))

    companion object {
        const val PRICE = "$ 4.99"

        /** What the store holds as bought: nothing, unless a test puts a purchase here. */
        val heldPurchases = mutableListOf<Purchase>()

        fun newBuilder(context: Context) = Builder()
    }
}
