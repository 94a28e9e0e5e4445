package dalvovo.billing2;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.c;
import com.android.billingclient.api.d;
import com.android.billingclient.api.e;
import com.android.billingclient.api.f;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import dalvovo.billing.BillingResultCallback;
import dalvovo.billing.BillingSetupListener;
import dalvovo.billing.ConsumeParams;
import dalvovo.billing.ProductDetailsResultListener;
import dalvovo.billing.PurchaseHistoryListener;
import dalvovo.billing.PurchasesUpdateListener;
import dalvovo.billing.QueryPurchasesParams;
import dalvovo.config.AppConfig;
import dalvovo.documents.DocumentOpener;
import dalvovo.encoding.ByteString;
import dalvovo.tagging.ObservableValue;
import dalvovo.licensing.BaseActivity;
import dalvovo.licensing.LicenseType;
import dalvovo.licensing.PremiumChecker;
import dalvovo.util3.BackgroundRunner;

public class BillingManager implements BillingSetupListener, PurchaseHistoryListener, PurchasesUpdateListener {
    private static final ByteString logTag = new ByteString(new byte[]{74, 119, 48,
            103, 72, 66, 77, 43, 70, 104, 77, 80, 67, 119, 56, 81, 66, 67, 81, 71, 65, 104, 77, 69, 72, 103, 61, 61, 10});

    private final WeakReference<BaseActivity> activityRef;
    private final WeakReference<PurchaseListener> listenerRef;

    public final ObservableValue<List<Purchase>> purchasesLive = new ObservableValue<>(new ArrayList<>());
    public final ConcurrentHashMap<String, e> productCache = new ConcurrentHashMap<>();
    public final ObservableValue<Map<String, e>> productCacheLive = new ObservableValue<>(productCache);

    private BillingClient billingClient;

    public BillingManager(BaseActivity activity, PurchaseListener listener) {
        activityRef = new WeakReference<>(activity);
        listenerRef = new WeakReference<>(listener);
    }

    private void logResponseCode(int code) {
        Log.d(logTag.get(), "responseCode = " + code);
    }

    private void reset() {
    }

    private void handlePurchase(final Purchase purchase) {
        final List<String> products = purchase.b();
        Log.d(logTag.get(), "handlePurchase products = " + products);
        if (purchase.c() == Purchase.PurchaseState.PURCHASED) { // purchase made successful
            if (!purchase.g()) {
                ConsumeParams consumeParams = ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.d())
                        .build();
                BillingResultCallback responseListener = billingResult -> {
                    PurchaseListener listener = listenerRef.get();
                    if (listener != null) {
                        listener.onPurchaseCompleted(purchase);
                    }
                };
                billingClient.a(consumeParams, responseListener);
            }
            checkPurchase2(purchase);
        }
    }

    private void launchBillingFlow(e productDetails) {
        final Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final List productDetailsParamsList = Collections.singletonList(
                com.android.billingclient.api.b.b_2.a()
                        .b(productDetails)
                        .a()
        );
        final com.android.billingclient.api.b billingFlowParams = com.android.billingclient.api.b.a()
                .b(productDetailsParamsList)
                .a();

        // Launch the billing flow (UIs included)
        final c responseCode = billingClient.e(activity, billingFlowParams);
        final int code = responseCode.c();
        if (code != BillingClient.BillingResponseCode.OK) { // check the result of the launch
            final Runnable onLaunchFailed = () -> logResponseCode(code);
            BackgroundRunner.runInBackground(onLaunchFailed);
        }
    }

    private void processPurchases(List<Purchase> purchases) {

        purchasesLive.setValue(purchases);
        for (Purchase pr : purchases) {
            handlePurchase(pr);
        }
        PurchaseListener listener = listenerRef.get();
        if (listener != null) {
            listener.onPurchasesChanged(purchases);
        }
    }

    private void queryPurchases() {
        try {
            QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.SkuType.INAPP)
                    .build();
            billingClient.h(queryPurchasesParams, this);
        } catch (Exception e) {
            Log.e(logTag.get(), e.getMessage(), e);
        }
    }

    private boolean startConnectionIfNeeded2() {
        try {
            boolean success;
            if (billingClient.c() == BillingClient.ConnectionState.CONNECTED ||
                    billingClient.c() == BillingClient.ConnectionState.CONNECTING) { // the BillingClient Service is running
                success = true;
            } else { //  start establishing a new connection to Google Play
                Log.d(logTag.get(), "startConnectionIfNeeded() called. billing client is not connected. starting new connection.");
                billingClient.i(this);
                success = false;
            }
            return success;
        } catch (Exception e) {
            Log.e(logTag.get(), e.getMessage(), e);
            return false;
        }
    }

    @Override
    public void onPurchasesUpdated(c billingResult, List<Purchase> purchases) {
        Log.d(logTag.get(), "onQueryPurchasesResponse billingResult.getResponseCode() = " + billingResult.c());
        Log.d(logTag.get(), "onQueryPurchasesResponse() called purchases = [" + purchases + "]");
        if (billingResult.c() == BillingClient.BillingResponseCode.OK) {
            processPurchases(purchases);
        } else if (billingResult.c() == BillingClient.BillingResponseCode.USER_CANCELED) {
            logResponseCode(billingResult.c());
        }
    }

    @Override
    public void onPurchaseHistoryResponse(c billingResult, List<Purchase> purchases) {
        Log.d(logTag.get(), "onPurchasesUpdated billingResult.getResponseCode() = " + billingResult.c());
        Log.d(logTag.get(), "onPurchasesUpdated() called purchases = [" + purchases + "]");
        if (billingResult.c() == BillingClient.BillingResponseCode.OK
                && purchases != null) {
            processPurchases(purchases);
        } else if (billingResult.c() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // Handle an error caused by a user cancelling the purchase flow.
            logResponseCode(billingResult.c());
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        Log.d(logTag.get(), "onBillingServiceDisconnected() called");
    }

    @Override
    public void onBillingSetupFinished(c billingResult) {
        if (billingResult.c() == BillingClient.BillingResponseCode.OK) {
            // The BillingClient is ready. You can query purchases here.
            fetchProductDetails(Arrays.asList(PremiumChecker.premiumProductId), null);
            queryPurchases();
        } else {
            int code = billingResult.c();
            logResponseCode(code);
        }
    }

    /**
     * Fetches product details from Google Play Billing, or from the cache when all of them are already known
     * and a callback is given.
     */
    public void fetchProductDetails(List<String> productIds, ProductDetailsCallback callback) {

        if (callback != null && productIds.stream().allMatch(id -> productCache.get(id) != null)) {
            List<e> productDetails = productIds.stream()
                    .map(productCache::get).collect(Collectors.toList());
            callback.onProductDetails(productDetails);
            Log.d(logTag.get(), "fetchProductDetails use cache: " + productDetails);
            return;
        }

        List<f.b> productList = productIds.stream()
                .map(productId -> f.b.a()
                        .b(productId)
                        .c(BillingClient.SkuType.INAPP)
                        .a())
                .collect(Collectors.toList());

        f params = f.a()
                .b(productList)
                .a();

        ProductDetailsResultListener listener = (billingResult, productDetailsResult) -> {
            List<e> productDetailsList = productDetailsResult.a();
            Log.d(logTag.get(), "billingResult.getResponseCode() = " + billingResult.c());
            Log.d(logTag.get(), "onSkuDetailsResponse() called with: productDetailsList = [" + productDetailsList + "]");
            if (productDetailsList.isEmpty()) {
                Log.d(logTag.get(), "List<ProductDetails> skuDetailsList is empty");
                return;
            }

            if (callback != null) {
                callback.onProductDetails(productDetailsList);
            }
            try {
                for (e od : productDetailsList) {
                    productCache.put(od.c(), od);
                }
                PurchaseListener listener1 = listenerRef.get();
                if (listener1 != null) {
                    listener1.onProductDetails(new ArrayList<>(productCache.values()));
                }
                productCacheLive.setValue(productCache);

            } catch (Exception e) {
                Log.e(logTag.get(), e.getMessage(), e);
            }
        };
        billingClient.g(params, listener);

    }

    public void create() {
        Log.d(logTag.get(), "onCreate() called");

        BaseActivity activity;
        if ((activity = activityRef.get()) == null) {
            return;
        }
        try {
            billingClient = BillingClient.f(activity)
                    .c(this)
                    .b(d.c().c().b().a())
                    .a();

            startConnectionIfNeeded2();
        } catch (Exception e) {
            Log.e(logTag.get(), e.getMessage(), e);
        }
    }

    public void destroy() {
        try {
            if (billingClient.d()) {
                billingClient.b();
            }
        } catch (Exception e) {
            Log.e(logTag.get(), e.getMessage(), e);
        }
    }

    public void refreshPurchases() {
        try {
            boolean isConnected = startConnectionIfNeeded2();
            if (isConnected) {
                queryPurchases();
            }
        } catch (Exception e) {
            Log.e(logTag.get(), e.getMessage(), e);
        }
    }

    public void checkPurchase2(Purchase purchase) {
        Log.d(logTag.get(), "checkPurchase() called with: purchase = [" + purchase + "]");
        final BaseActivity activity;
        if ((activity = activityRef.get()) == null) {
            return;
        }
        try {
            if (purchase != null && purchase.f().contains(PremiumChecker.premiumProductId)) {
                switch (purchase.c()) {
                    case Purchase.PurchaseState.PURCHASED:
                        PremiumChecker.grantLicense(activity, true, true);
                        activity.runOnUiThread(() -> activity.onLoadingChanged(true));
                        break;
                    case Purchase.PurchaseState.UNSPECIFIED_STATE:
                    case Purchase.PurchaseState.PENDING:
                    default:
                        PremiumChecker.grantLicense(activity, false, true);
                        activity.runOnUiThread(() -> activity.onLoadingChanged(false));
                        break;
                }
            }
        } catch (Exception e) {
            Log.e(logTag.get(), e.getMessage(), e);
        }

    }

    public void purchaseProduct(String productId, Consumer<BillingError> callback) {
        if (LicenseType.fromValue(AppConfig.prefixTag) == LicenseType.FREE
                && AppConfig.nameTag != null) {
            final BaseActivity activity = activityRef.get();
            if (activity != null) {
                DocumentOpener.open(activity, AppConfig.nameTag);
            }
        } else if (billingClient.c() == BillingClient.ConnectionState.CONNECTED) { // confirm Billing service is ready
            final e productDetails = this.productCache.get(productId);

            if (productDetails != null) {
                launchBillingFlow(productDetails);
            } else {
                fetchProductDetails(Arrays.asList(productId), productDetailsList -> {
                    final e productDetails1 = productDetailsList.stream()
                            .filter(pd -> productId.equals(pd.c()))
                            .findFirst()
                            .orElse(null);
                    if (productDetails1 != null) {
                        final Activity activity = activityRef.get();
                        if (activity != null) {
                            activity.runOnUiThread(() -> launchBillingFlow(productDetails1));
                        }
                    } else {
                        if (callback != null) {
                            callback.accept(BillingError.CANNOT_FETCH_PRODUCT_DETAILS);
                        }
                    }
                });
            }
        } else { // Billing service is not ready
            startConnectionIfNeeded2();
            if (callback != null) {
                callback.accept(BillingError.CANNOT_CONNECT_TO_GOOGLE_PLAY);
            }
        }
    }
}
