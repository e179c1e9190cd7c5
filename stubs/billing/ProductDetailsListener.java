// Stands in for the billing callback that receives the listed products (as the app's code names it).
package billing;

import java.util.ArrayList;

public interface ProductDetailsListener {
    void onProductDetails(ArrayList products);
}
