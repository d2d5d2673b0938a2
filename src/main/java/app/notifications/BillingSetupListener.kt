package app.notifications

import e.c.a.a.c
import e.c.a.a.e_2

class BillingSetupListener(private val fragment: StoreFragment) : c {
    override fun a(billingResult: e_2) {
        // Only code 0 continues; any other result leaves the store empty.
        if (billingResult.a == 0) {
            // Consumption is started first, but the config fetch does not wait for it to finish.
            StoreFragment.consumePurchasesFor(fragment)

            // get sku list
            fragment.mFirestore.a("Config").a("config_main").b().a(
                    SkuListListener(fragment)
            )
        }
    }

    override fun a() {

    }

}
