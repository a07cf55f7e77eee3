/*
 * Lets the user sign in with Google, or as a guest through a button that is kept hidden, records
 * each login in Firebase Realtime Database, and then opens MainActivity. onCreate first reads the
 * saved "email" preference and goes straight to MainActivity when it is non-empty; otherwise the
 * login screen, the Google client, the drawer and the HomeViewModel stay in use. A Google login
 * runs signIn, then onActivityResult, then handleSignInResult, then updateUI, with each step
 * passing the account on. State is shared through the "email" preference, Application.email and
 * the HomeFragment fields database, drawer and recycler_menues.
 */
package com.sky.stream

import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.lifecycle.ViewModelProvider
import com.ralroren.kotlin_practice_project.Retrofit_Data.RetrofitShowsObject
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.sky.stream.DataModel.FirebaseDataClass
import com.sky.stream.Retrofit_Data.HomeViewModelFactory
import com.sky.stream.Retrofit_Data.ShowsRepository
import com.sky.stream.databinding.ActivityLoginBinding
import com.sky.stream.ui.home.HomeFragment
import com.sky.stream.ui.home.HomeViewModel

class LoginActivity : AppCompatActivity() {
    private val binding by lazy { ActivityLoginBinding.inflate(layoutInflater) }
    var mGoogleSignInClient: GoogleSignInClient? = null
    /**
     * Request code for the sign-in intent; onActivityResult handles a result only when its
     * requestCode matches this value.
     */
    val RC_SIGN_IN = 101
    lateinit var databaseReference : DatabaseReference
    var account: GoogleSignInAccount? =null
    /**
     * Created in onCreate and used with !! in the guest and Google paths, so those paths need
     * onCreate to have run first.
     */
    private var editor :SharedPreferences.Editor? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestFeature has to come before setContentView, because Android throws once content
        // has been added.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.navigationBarColor = ContextCompat.getColor(this,R.color.login_backgound)
        supportActionBar?.hide()

        // Screens with a smallest width of at least 600dp are locked to landscape, for example a
        // 600dp tablet; a 411dp phone is locked to portrait.
        if (resources.configuration.smallestScreenWidthDp >= 600) {
            Log.d("MainLog","SCREEN_ORIENTATION_UNSPECIFIED")
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            Log.d("MainLog","SCREEN_ORIENTATION_PORTRAIT")
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setContentView(binding.root)
        // These HomeFragment fields are shared, so the database and drawer views set here are the
        // ones other code reads through HomeFragment.
        HomeFragment.database = FirebaseDatabase.getInstance()
        databaseReference =  HomeFragment.database.reference

        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)

        // A saved, non-empty email means a login already happened, so the screen is skipped and
        // the "urlWeb" extra is passed on to MainActivity.
        if (sharedPreferences.getString("email","")!!.length > 0)  {
            Application.email = sharedPreferences.getString("email","")!!
            Log.d("EmailCheck","Email :"+Application.email)
            startActivity(Intent(this, MainActivity::class.java).putExtra("urlWeb", intent.getStringExtra("urlWeb")))
            finishAffinity()
        }

        editor =  sharedPreferences.edit()

        try {
            val googleSignInOptions = GoogleSignInOptions.Builder(
                GoogleSignInOptions.DEFAULT_SIGN_IN
            )
                .requestEmail()
                .build()
            // If building the client throws, mGoogleSignInClient stays null, and signIn shows a
            // toast instead of launching.
            mGoogleSignInClient = GoogleSignIn.getClient(this, googleSignInOptions)
        }catch (e : Exception){
            // Sign-In client stays null; signIn() reports it
        }

        val retrofitService = RetrofitShowsObject.getApiService()
        val repository = ShowsRepository(retrofitService)
        val viewModel = ViewModelProvider(this, HomeViewModelFactory(repository)).get(HomeViewModel::class.java)

        // The drawer and its list have to be stored before loadDrawerMenu runs, since the toggle
        // below reaches the drawer only through HomeFragment.drawer.
        HomeFragment.drawer = binding.drawerLayout
        HomeFragment.recycler_menues = binding.drawList.recyclerDrawrer

        viewModel.loadDrawerMenu(this,1)

        binding.drawerToggle.setOnClickListener {
            if (HomeFragment.drawer.isDrawerOpen(GravityCompat.START)) {
                HomeFragment.drawer.closeDrawer(GravityCompat.START)
            } else {
                HomeFragment.drawer.openDrawer(GravityCompat.START)
            }
        }

        binding.GoogleLogin.setOnClickListener {
            if (Application().isNetworkConnected(this)){
                signIn()
            }
            else{
                Toast.makeText(this,"internet's not connected",Toast.LENGTH_SHORT).show()
            }
        }

        // Guest login is hidden

        binding.GuestLogin.visibility = View.GONE
        binding.GuestLogin.setOnClickListener {

            val RegisteredUsersData = FirebaseDataClass(
                Constants.deviceName.toString(),
                "Guest",
                "AndroidGuest@gmail.com",
                Constants.dateString.toString(),
                Constants.timeString.toString(),
                "Android ${Build.VERSION.RELEASE}",
                Application.projectName+" Android 21.0.0",
                "LoggedIn",
                "",
                "",
                "",
            )

            // Records the login event for this user

            databaseReference.child(Application.mainNode)
                .child("Users")
                .child("Guest_"+ Constants.sessionString)
                .child("event_${System.currentTimeMillis()}")
                .setValue(RegisteredUsersData)

            // Saving the guest address means the saved-email check at the top of onCreate, and the
            // splash screen, skip login on later launches.
            editor!!.putString("email","AndroidGuest@gmail.com")

            editor!!.apply()

            Application.email = "AndroidGuest@gmail.com"

            // Only finish() is called here, so this path closes just this activity, while the
            // Google path calls finishAffinity().
            startActivity(Intent(this, MainActivity::class.java).putExtra("urlWeb", intent.getStringExtra("urlWeb")))
            finish()
        }
    }

    private fun signIn() {
        if (mGoogleSignInClient != null) {
            val signInIntent = mGoogleSignInClient!!.signInIntent
            // signOut runs before the picker is launched, so any account the client already holds
            // is cleared first.
            mGoogleSignInClient!!.signOut()
            startActivityForResult(signInIntent, RC_SIGN_IN)
        } else {
            Toast.makeText(this, "Google Sign-In client is not initialized", Toast.LENGTH_SHORT).show()
        }
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with any other request code are ignored, so only the Google sign-in result
        // reaches handleSignInResult.
        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult throws ApiException when sign-in failed or was cancelled, and the first
            // catch turns that into the failed-login toast.
            account = completedTask.getResult(ApiException::class.java)

            val map: HashMap<String,String?>  = HashMap()

            if (account != null){
                map["account"] = account.toString()
                map["name"] = account?.displayName
                map["email"] = account?.email

                // The email is saved to preferences before the !! below runs, so a null email
                // still gets stored and then throws, and the generic catch shows its toast.
                editor!!.putString("email",account?.email)
                editor!!.apply()

                Application.email  = account!!.email!!

                // This fixed key is overwritten on every Google login, so it only ever holds the
                // most recent account's map.
                databaseReference.child(Application.mainNode)
                    .child("LoginWithGoogle")
                    .child("accountInfo")
                    .setValue(map)

                Log.d("EmailCheck","Email 168 :"+Application.email)
                updateUI(account!!,account!!.email)
            }
        } catch (e: ApiException) {
            Toast.makeText(this, getString(R.string.Login_Activity_Failed_Login_Google), Toast.LENGTH_LONG).show()
        } catch (e: Exception) {
            Toast.makeText(this, "An unexpected error occurred", Toast.LENGTH_LONG).show()
        }
    }

    private fun updateUI(account: GoogleSignInAccount, email: String?) {
        // Nothing happens unless Google reports a last signed-in account; in that case the user
        // stays on the login screen.
        if (GoogleSignIn.getLastSignedInAccount(this) != null) {

            val RegisteredUsersData = FirebaseDataClass(
                Constants.deviceName.toString(),
                "Google",
                email.toString(),
                Constants.dateString.toString(),
                Constants.timeString.toString(),
                "Android ${Build.VERSION.RELEASE}",
                Application.projectName+" Android 21.0.0",
                "LoggedIn",
                "",
                "",
                "",
            )

            // Records the login event for this user
            databaseReference.child(Application.mainNode)
                .child("Users")
                .child(email!!.replace(".","_"))
                .child(Constants.sessionString)
                .child("event_${System.currentTimeMillis()}")
                .setValue(RegisteredUsersData)


            Log.d("EmailCheck","Email :"+Application.email)

            startActivity(Intent(this, MainActivity::class.java).putExtra("urlWeb", intent.getStringExtra("urlWeb")))
            // finishAffinity removes this activity and the ones below it in the task, so Back from
            // MainActivity does not return to login.
            finishAffinity()
        }
    }
}
