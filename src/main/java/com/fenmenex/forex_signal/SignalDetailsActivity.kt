/*
 * Shows the details of one trading signal, a SignalModel passed in the launching intent under the
 * key "object". onCreate inflates the binding, initialises SPManager, reads the signal, fills
 * every view through setData (which finishes with selectImage) and wires the back button to
 * finish. It then asks the view model for ad settings and loads a banner each time that LiveData
 * emits, and starts the internet check tied to this activity's lifecycle. binding and data are
 * lateinit, so setData and selectImage may only run after onCreate has assigned both.
 */
package com.fenmenex.forex_signal

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.appybuilder.fenmenex.forex_tradingsignal.pref.SPManager
import com.fenmenex.forex_signal.databinding.ActivitySignalDetailsBinding
import com.fenmenex.forex_signal.models.SignalModel
import java.util.Locale

class SignalDetailsActivity : BaseActivity() {

    private lateinit var binding: ActivitySignalDetailsBinding
    /**
     * Built with its plain constructor on first access, which happens in onCreate.
     */
    private val mainViewModel: MainViewModel by lazy { MainViewModel() }
    private lateinit var data: SignalModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignalDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        SPManager.init(this)
        // The safe cast followed by !! throws a NullPointerException when the extra is missing or
        // is not a SignalModel, so the activity fails before any view is filled.
        data = (intent.getSerializableExtra("object") as? SignalModel)!!

        setData()

        binding.imageBack.setOnClickListener {
            finish()
        }

        mainViewModel.retrieveAdsController()
        // Observed with this activity as lifecycle owner; every emission reloads the banner into
        // bannerContainer and passes the showBannerOnDetails flag from the latest settings.
        mainViewModel.adsControlLiveData.observe(this) {
            mainViewModel.loadFacebookBanner(this, binding.bannerContainer, it.showBannerOnDetails)
        }

        GlobalMethods.noInternetCheck(lifecycle, this)


    }

    private fun setData() {
        binding.textPosition.text = data.action
        binding.textCurrencyDetails.text = "${data.currency} Details"
        // Sentence-cases the status, e.g. "OPEN" becomes "Open"; an empty status makes
        // substring(0, 1) throw.
        binding.textStatus.text =
            "${data.status.substring(0, 1).uppercase()}${data.status.substring(1).lowercase()}"
        binding.textOpenPrice.text = data.openprice
        binding.textTakeProfit1.text = data.takeprofit
        binding.textTakeProfit2.text = data.takeprofit2
        binding.textTakeProfit3.text = data.takeprofit3
        binding.textStopLoss.text = data.stoploss
        binding.textLastUpdate.text = GlobalMethods.getNewDate(data.lastupdate, "details")
        binding.textOpeningTime.text =
            GlobalMethods.getNewDate(data.tradeopeningtime, "details")
        binding.textTimeFrame.text = data.timeframe
        binding.textTradeProbability.text = data.tradeprobability
        // "TP-1" and "TP-2" (any case) are shown as received; any other value is sentence-cased,
        // so "LOSS" becomes "Loss" and "TP-3" becomes "Tp-3".
        binding.textTradeResult.text =
            if (data.traderesult.lowercase() == "tp-1" || data.traderesult.lowercase() == "tp-2") {
                data.traderesult
            } else {
                "${data.traderesult.substring(0, 1).uppercase()}${
                    data.traderesult.substring(
                        1
                    ).lowercase()
                }"
            }

        // Both inner branches give the same result, so the text is tradeclose itself unless it is
        // empty, in which case it is "-".
        binding.textProfitOrLoss.text = if (data.tradeclose != "") {
            if (data.tradeclose != "-") data.tradeclose else "-"
        } else {
            "-"
        }

        // Lowercased with Locale.ROOT so the match does not depend on the device locale; only
        // "sell" gets the down arrow and red text, while "buy" or any other value gets the up
        // arrow and keeps the layout's text colour.
        when (data.action.lowercase(Locale.ROOT)) {
            "sell" -> {
                binding.imageUpOrDown.setImageResource(R.drawable.down_img)
                binding.textPosition.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.red
                    )
                )
            }

            else -> {
                binding.imageUpOrDown.setImageResource(R.drawable.up_img)
            }
        }

        // The comment is set only when tradeclose is neither empty nor "-"; its first character
        // decides, e.g. "+35" gives the successful text and "-20" the unsuccessful one. Otherwise
        // textComment keeps whatever the layout defines.
        if (data.tradeclose != "") {
            if (data.tradeclose != "-") {
                val profit = data.tradeclose.substring(0, 1)
                when (profit) {
                    "+" -> {
                        binding.textComment.text = getString(R.string.successful_trade)
                    }

                    else -> {
                        binding.textComment.text = getString(R.string.unsuccessful_trade)
                    }
                }
            }
        }
        selectImage()
    }

    private fun selectImage() {
        // The currency is matched lowercased with a space between the codes, e.g. "EUR USD"
        // becomes "eur usd"; a pair not listed here leaves imageFlag unchanged.
        when (data.currency.lowercase(Locale.ROOT)) {
            "nzd cad" -> binding.imageFlag.setImageResource(R.drawable.nzd_cad_details)
            "nzd chf" -> binding.imageFlag.setImageResource(R.drawable.nzd_chf_details)
            "nzd jpy" -> binding.imageFlag.setImageResource(R.drawable.nzd_jpy_details)
            "nzd usd" -> binding.imageFlag.setImageResource(R.drawable.nzd_usd_details)
            "eur aud" -> binding.imageFlag.setImageResource(R.drawable.eur_aud_details)
            "eur cad" -> binding.imageFlag.setImageResource(R.drawable.eur_cad_details)
            "eur chf" -> binding.imageFlag.setImageResource(R.drawable.eur_chf_details)
            "eur gbp" -> binding.imageFlag.setImageResource(R.drawable.eur_gbp_details)
            "eur jpy" -> binding.imageFlag.setImageResource(R.drawable.eur_jpy_details)
            "eur nzd" -> binding.imageFlag.setImageResource(R.drawable.eur_nzd_details)
            "eur usd" -> binding.imageFlag.setImageResource(R.drawable.eur_usd_details)
            "aud cad" -> binding.imageFlag.setImageResource(R.drawable.aud_cad_details)
            "aud chf" -> binding.imageFlag.setImageResource(R.drawable.aud_chf_details)
            "aud jpy" -> binding.imageFlag.setImageResource(R.drawable.aud_jpy_details)
            "aud nzd" -> binding.imageFlag.setImageResource(R.drawable.aud_nzd_details)
            "aud usd" -> binding.imageFlag.setImageResource(R.drawable.aud_usd_details)
            "gbp aud" -> binding.imageFlag.setImageResource(R.drawable.gbp_aud_details)
            "gbp cad" -> binding.imageFlag.setImageResource(R.drawable.gbp_cad_details)
            "gbp chf" -> binding.imageFlag.setImageResource(R.drawable.gbp_chf_details)
            "gbp jpy" -> binding.imageFlag.setImageResource(R.drawable.gbp_jpy_details)
            "gbp nzd" -> binding.imageFlag.setImageResource(R.drawable.gbp_nzd_details)
            "gbp usd" -> binding.imageFlag.setImageResource(R.drawable.gbp_usd_details)
            "usd cad" -> binding.imageFlag.setImageResource(R.drawable.usd_cad_details)
            "usd chf" -> binding.imageFlag.setImageResource(R.drawable.usd_chf_details)
            "usd jpy" -> binding.imageFlag.setImageResource(R.drawable.usd_jpy_details)
            "cad chf" -> binding.imageFlag.setImageResource(R.drawable.cad_chf_details)
            "cad jpy" -> binding.imageFlag.setImageResource(R.drawable.cad_jpy_details)
            "chf jpy" -> binding.imageFlag.setImageResource(R.drawable.chf_jpy_details)
            "xau usd" -> binding.imageFlag.setImageResource(R.drawable.xau_usd_details)
        }
    }
}
