/*
 * Builds one shared Retrofit client and ApiService for the video API, and shows a dismissable
 * alert when the network is down or the server answers 400 or 403. doGetApiService picks the base
 * URL, getRetroInstance builds Retrofit on first use with the OkHttpClient from getOkHttpClient,
 * and later calls reuse both companion fields. The client's interceptor adds fixed headers to
 * every request, checks connectivity before sending and checks the status code after. Either check
 * can call showDimissableDialog, which builds the dialog on the UI thread. Dialogs appear only if
 * the Context given when Retrofit was first built is an Activity that is not finishing.
 */
package com.pelnotra.mp3player.foldermusicplayer.alrerel.network

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.widget.Button
import android.widget.TextView
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.ui.MainActivity
import com.pelnotra.mp3player.foldermusicplayer.utils.AppPreferences
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/*
All the API calling are managed by this Class
* */

class ApiClient {

    /**
     * State lives in the companion, so once created, one Retrofit and one ApiService serve the
     * whole process; both stay null until the first doGetApiService or getRetroInstance call.
     */
    companion object {
        var retrofitInstance: Retrofit? = null
        var apiService: ApiService? = null

        /**
         * Timeouts in seconds, applied by getOkHttpClient: 60 to connect, 30 between reads, 15
         * between writes.
         */
        val CONNECT_TIME_OUT: Long = 60
        val READ_TIME_OUT: Long = 30
        val WRITE_TIME_OUT: Long = 15
        val DIALOG_DISMISS_TIME_OUT: Long = 3000 // 3 seconds

        /**
         * Retrofit requires the base URL to end with "/" so that relative paths like "videos"
         * resolve under v3. The setting BASE_URL_KEY in the settings store replaces it, e.g. to
         * point at the local stand-in.
         */
        val BASE_URL = "https://youtube.googleapis.com/youtube/v3/"
        const val BASE_URL_KEY = "alrerel_api_base_url"

        /**
         * True only when there is an active network and it reports connected; no active network at
         * all gives false.
         */
        private fun isOnline(context: Context): Boolean {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            return networkInfo != null && networkInfo.isConnected
        }

        private fun showDimissableDialog(context: Context?, title: String?, message: String?) {
            // Only an Activity can show the dialog; other contexts, such as the application
            // context, show none.
            if (context is Activity && !context.isFinishing) {

                // The interceptor runs on an OkHttp worker thread, so the views and the dialog are
                // built and shown on the Activity's UI thread.
                context.runOnUiThread {
                    val builder = AppUtils.createAlertDialogBuilder(context)
                    val view =
                        context.layoutInflater.inflate(
                            R.layout.auto_dissmiss_dialog_layout,
                            null
                        )
                    // A null title or message leaves that TextView as the layout defines it; the
                    // title takes the same theme background as the button.
                    title?.let {
                        val titleTextView: TextView? = view.findViewById(R.id.title)
                        titleTextView?.text = it
                        titleTextView?.setBackgroundResource(getCurrentThemeColor(context))
                    }
                    message?.let {
                        val messageTextView = view.findViewById<TextView>(R.id.message)
                        messageTextView?.text = it
                    }

                    view.findViewById<TextView>(R.id.btn_dialog)
                        ?.setBackgroundResource(getCurrentThemeColor(context))
                    builder.setView(view)
                    val dialog = builder.create()
                    dialog.setCancelable(true)

                    // Show the dialog
                    dialog.let {
                        // The button only dismisses; setCancelable(true) also lets the back key
                        // close the dialog.
                        view.findViewById<Button>(R.id.btn_dialog)?.setOnClickListener { view ->
                            dialog.dismiss()
                        }
                        dialog.show()
                    }
                }
            }
        }

        /**
         * Each call builds a new client, but getRetroInstance calls it only when it creates
         * Retrofit, so the Context captured here serves every later request's connectivity check,
         * headers and dialogs.
         */
        fun getOkHttpClient(mContext: Context): OkHttpClient {
            return OkHttpClient.Builder().apply {
                this.connectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS)
                this.readTimeout(READ_TIME_OUT, TimeUnit.SECONDS)
                this.writeTimeout(WRITE_TIME_OUT, TimeUnit.SECONDS)
                addInterceptor(object : Interceptor {
                    @Throws(IOException::class)
                    override fun intercept(chain: Interceptor.Chain): Response {
                        // Adds three headers to a copy of each request: a JSON content type, the
                        // app's package name and the fixed X-Android-Cert value.
                        val original = chain.request()
                        val requestBuilder = original.newBuilder()
                            .addHeader("Content-Type", "application/json")
                            .addHeader("X-Android-Package", mContext.packageName)
                            .addHeader(
                                "X-Android-Cert",
                                "YOUR_SIGNING_CERT_SHA1"
                            )
                        val request: Request = requestBuilder.build()

                        // Being offline only triggers the dialog; the request still goes on to
                        // chain.proceed below.
                        if (!isOnline(mContext)) {
                            // Show AlertDialog on UI thread
                            showDimissableDialog(
                                mContext,
                                mContext.getString(R.string.no_internet_connection),
                                mContext.getString(R.string.please_check_your_internet)
                            )
                        }
                        val response = chain.proceed(request)
                        // Handle the response based on status code
                        when (response.code) {
                            // 400 and 403 show the same service-error dialog; every other status
                            // code passes with no dialog, and the response is returned unchanged,
                            // so callers still see the error code and body.
                            403 -> {
                                // Handle server error
                                showDimissableDialog(
                                    mContext,
                                    mContext.getString(R.string.service_error),
                                    mContext.getString(R.string.service_not_available)
                                )
                            }
                            400 -> {
                                // Handle server error
                                showDimissableDialog(
                                    mContext,
                                    mContext.getString(R.string.service_error),
                                    mContext.getString(R.string.service_not_available)
                                )
                            }
                        }

                        return response
                    }
                })
            }.build()
        }

        /**
         * baseUrl is used only while nothing is cached; once apiService is set, a call with a
         * different baseUrl still returns the first service.
         */
        fun doGetApiService(mContext: Context, baseUrl: String): ApiService? {
            if (apiService == null) {
                val retrofit: Retrofit? = getRetroInstance(mContext, baseUrl)
                apiService = retrofit?.create(ApiService::class.java)
            }

            return apiService
        }

        /**
         * Uses the value stored under BASE_URL_KEY, or BASE_URL when that is null; if
         * getRetroInstance already built Retrofit, that instance's URL wins over either.
         */
        fun doGetApiService(mContext: Context): ApiService? {
            if (apiService == null) {
                val retrofit: Retrofit? = getRetroInstance(
                    mContext, AppPreferences.getString(mContext, BASE_URL_KEY) ?: BASE_URL
                )
                apiService = retrofit?.create(ApiService::class.java)
            }

            return apiService
        }

        /**
         * Builds Retrofit once with baseUrl, the interceptor client and Gson conversion; every
         * later call returns that instance and ignores both arguments. Retrofit.Builder.baseUrl
         * throws IllegalArgumentException for a malformed URL.
         */
        fun getRetroInstance(mContext: Context, baseUrl: String): Retrofit? {
            if (retrofitInstance == null) {
                retrofitInstance = Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(getOkHttpClient(mContext = mContext))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
            }
            return retrofitInstance
        }

        /**
         * Callers pass the result to setBackgroundResource, so it is used as a resource id; null
         * or any Activity other than MainActivity gets R.color.Theme_New.
         */
        fun getCurrentThemeColor(activity: Activity?): Int {
            if (activity != null && activity is MainActivity) {
                return (activity as MainActivity).getThemeColor()
            }

            return R.color.Theme_New
        }
    }

}
