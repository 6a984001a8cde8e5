/*
 * A full-screen subscription screen that starts billing and lets the user buy the first product.
 * While resumed, it puts the host activity into immersive mode, hides its action bars, and lets
 * content draw into display cutouts. On a HomeScreen host it also turns off system-window fitting
 * on the app bar's coordinator layout. onDestroy sets fixed values for these again rather than
 * restoring the earlier ones. onCreateView must run before onViewCreated, because the binding it
 * stores is used there for the close button, the blinking continue button, the clickable links and
 * the price display.
 */
package lite.fast.scanner.pdf.reader.Fragments

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import app.billing.BillingViewModel

import app.subfolders.SubscriptionLinkSpan
import app.camera.capture.CallbackAdapter

import app.locale.LocaleActivity as BaseActivity
import app.locale.BaseFragment
import lite.fast.scanner.pdf.reader.ui.HomeScreen

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import billing.BillingProducts

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import app.ui.binding.DetailsPanelBinding as FragmentSubscriptionBinding

import util.isNetworkAvailable
import util.setDebouncedClickListener

class Subscription : BaseFragment(R.layout.fragment_subscription) {
    /**
     * Koin's sharedViewModel scopes this to the host activity, so the purchase flow and price data
     * are shared with that activity.
     */
    val viewModel2: BillingViewModel by sharedViewModel()
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bindingSubscription: FragmentSubscriptionBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        val bd = FragmentSubscriptionBinding.inflate(inflater, container, false)
        bindingSubscription = bd
        return bd.root
    }

    override fun onDestroy() {
        // Throws ClassCastException if the fragment is hosted outside an AppCompatActivity.
        val activity = context as AppCompatActivity
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        activity.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        activity.actionBar?.show()
        activity.supportActionBar?.show()

        val isHomeScreen = activity is HomeScreen
        // layoutInDisplayCutoutMode exists only from API 28, so older devices skip the cutout
        // reset.
        if (Build.VERSION.SDK_INT >= 28) activity.window?.attributes?.layoutInDisplayCutoutMode =
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
        if (isHomeScreen) {
            val bind = (activity as HomeScreen).bindingAppBar
            val toolbar = bind.coordinatorLayout
            toolbar.fitsSystemWindows = true
            // Re-requesting insets makes the app bar lay out below the system bars again.
            toolbar.requestFitSystemWindows()
        }

        super.onDestroy()
    }

    override fun onResume() {
        val activity = context as AppCompatActivity

        // Lets the window extend past the screen bounds, so the screen fills the area behind the
        // system bars.
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        activity.window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LOW_PROFILE)
        activity.actionBar?.hide()
        activity.supportActionBar?.hide()

        // SHORT_EDGES lets content draw into a cutout on the screen's short edges.
        if (Build.VERSION.SDK_INT >= 28) {
            activity.window?.attributes?.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }

        if (activity is HomeScreen) {
            val appBarBinding = activity.bindingAppBar
            val toolbar = appBarBinding.coordinatorLayout
            toolbar.fitsSystemWindows = false
            // Without fitting, the coordinator no longer pads for the system bars, so the screen
            // can reach the top edge.
            toolbar.requestFitSystemWindows()
        }

        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as BaseActivity).storage.startBillingConnection()

        bindingSubscription.btnCross.setDebouncedClickListener {
            val activity = context as BaseActivity
            activity.onBackPressed()
        }

        view.post { }

        val bind = bindingSubscription.btnContinue
        val anim = AnimationUtils.loadAnimation(bind.context, R.anim.blink)
        bind.startAnimation(anim)

        val link = bindingSubscription.link
        val linkText = getString(R.string.subscription_link)
        val ph = getString(R.string.TermofUse)
        val ph2 = getString(R.string.restore_purchase)
        val ph3 = getString(R.string.detials)
        // The subscription_link format needs three placeholders, filled here with the terms,
        // restore and details labels.
        val formatted = String.format(linkText, ph, ph2, ph3)
        val spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // DEFAULT_FLAG is 0, the same value as Html.FROM_HTML_MODE_LEGACY.
            Html.fromHtml(formatted, DEFAULT_FLAG)
        } else {
            Html.fromHtml(formatted)
        }
        val builder = SpannableStringBuilder(spanned)
        // Each URLSpan is swapped for a SubscriptionLinkSpan over the same range with the same
        // flags, so tapping a link runs that span with this fragment.
        val spans = builder.getSpans(0, spanned.length, URLSpan::class.java)
        for (span in spans) {
            val start = builder.getSpanStart(span)
            val end = builder.getSpanEnd(span)
            val flags = builder.getSpanFlags(span)
            builder.setSpan(SubscriptionLinkSpan(span, this@Subscription), start, end, flags)
            builder.removeSpan(span)
        }
        link.text = builder
        // Without LinkMovementMethod the TextView does not pass taps to the clickable spans.
        link.movementMethod = LinkMovementMethod.getInstance()
        val bind2 = bindingSubscription.btnContinue
        bind2.setDebouncedClickListener dc@{
            val activity = context as BaseActivity
            // Taps that arrive while the activity is finishing are ignored.
            if (activity.isFinishing) return@dc
            val connected = activity.isNetworkAvailable()
            if (!connected) {
                val message = activity.getString(R.string.internet_not_available)
                Toast.makeText(requireActivity(), message, Toast.LENGTH_LONG).show()
                return@dc
            }
            val viewModel = viewModel2
            val skusList = BillingProducts.productIds
            val index = 0
            // Always buys the first product id; an empty productIds list would throw
            // IndexOutOfBoundsException.
            val toPurchaseSKU = skusList[index]
            viewModel.makePurchaseSubscription(toPurchaseSKU, activity)
        }

        // Tied to viewLifecycleOwner, so each emission of SKU details redraws the prices only
        // while the view exists.
        viewModel2.repository.billingClientWrapper.inAppDatabase.getAllSkuDetails().observe(viewLifecycleOwner) {
            CallbackAdapter.showSubscriptionPrices(this, it)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
