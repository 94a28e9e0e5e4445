package dalvovo.billing2;

import com.android.billingclient.api.e;

import java.util.List;

public interface ProductDetailsCallback {

    void onProductDetails(List<e> productDetailsList);
}
