/*
 * Shows the login screen, lets the user sign in with a Google account or as a guest, records each
 * login in Firebase Realtime Database and then moves to the home destination. onCreateView sets up
 * the shared database handle, the SharedPreferences editor and the Google client, and publishes
 * the drawer views and a placeholder email through companion fields that other screens read. A
 * Google sign-in runs signIn, then onActivityResult, handleSignInResult and updateUI: the
 * account's email is stored in preferences and in the companion, account info and a login event
 * are written, and navigation follows. The guest path writes its event and navigates directly.
 */
package com.sky.stream.Fragment

import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.ralroren.kotlin_practice_project.Retrofit_Data.RetrofitShowsObject
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.sky.stream.Application
import com.sky.stream.Application.Companion.email
import com.sky.stream.Application.Companion.mainNode
import com.sky.stream.Application.Companion.presentFragment
import com.sky.stream.Application.Companion.projectName
import com.sky.stream.Constants.Companion.dateString
import com.sky.stream.Constants.Companion.deviceName
import com.sky.stream.Constants.Companion.sessionString
import com.sky.stream.Constants.Companion.timeString
import com.sky.stream.DataModel.FirebaseDataClass
import com.sky.stream.R
import com.sky.stream.Retrofit_Data.HomeViewModelFactory
import com.sky.stream.Retrofit_Data.ShowsRepository
import com.sky.stream.databinding.FragmentLoginPageBinding
import com.sky.stream.ui.home.HomeFragment.Companion.database
import com.sky.stream.ui.home.HomeFragment.Companion.drawer
import com.sky.stream.ui.home.HomeFragment.Companion.recycler_menues
import com.sky.stream.ui.home.HomeViewModel

class LoginPage : Fragment() {

    /**
     * Inflated once on first access and kept for the fragment's lifetime, so every onCreateView
     * returns the same root view.
     */
    val binding by lazy {
        FragmentLoginPageBinding.inflate(layoutInflater)
    }

    var account: GoogleSignInAccount? = null
    var mGoogleSignInClient: GoogleSignInClient? = null
    /**
     * Assigned in onCreateView; both login paths use it with !!, so they rely on onCreateView
     * having run first.
     */
    private var editor: SharedPreferences.Editor? = null
    /**
     * Matched in onActivityResult to tell the Google sign-in result apart from other activity
     * results.
     */
    val RC_SIGN_IN: Int = 101

    lateinit var databaseReference: DatabaseReference


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Stored in the HomeFragment companion so other screens share this instance;
        // databaseReference is the root that every write below starts from.
        database = FirebaseDatabase.getInstance()
        databaseReference = database.reference

        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        editor = sharedPreferences.edit()

        // If building the client fails, mGoogleSignInClient stays null, and signIn then shows a
        // toast instead of launching the picker.
        try{
            val gso: GoogleSignInOptions =
                GoogleSignInOptions
                    .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .build()

            mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)
        }catch (e: Exception){

        }

        presentFragment = "Login"

        val repository = ShowsRepository(RetrofitShowsObject.apiService)
        val factory = HomeViewModelFactory(repository)

        // Scoped to the activity, so this is the same HomeViewModel instance that other fragments
        // in this activity get.
        val homeViewModel = ViewModelProvider(requireActivity() , factory).get(HomeViewModel::class.java)

        // Exposed through the companion so the drawer menu loaded next is shown in this screen's
        // drawer.
        drawer = binding.drawerLayout
        recycler_menues = binding.drawList.recyclerDrawrer

        // The guest placeholder email is in place before the menu loads and stays there until a
        // login replaces it.
        email = "AndroidGuest@gmail.com"
        homeViewModel.loadDrawerMenu(
            requireActivity(),
            3,
        )

        binding.drawerToggle.setOnClickListener {
            if (drawer.isDrawerOpen(GravityCompat.START)){
                drawer.closeDrawer(GravityCompat.START)
            }else{
                drawer.openDrawer(GravityCompat.START)
            }
        }

        binding.GoogleLogin.setOnClickListener{
            if (Application().isNetworkConnected(requireActivity())) {
                signIn()
            } else {
                Toast.makeText(requireActivity(), "internet's not connected", Toast.LENGTH_SHORT)
                    .show()
            }
        }

        // The guest button starts hidden; its listener below can only run while the button is
        // visible.
        binding.GuestLogin.visibility = View.GONE

        binding.GuestLogin.setOnClickListener {

            val firebaseDataClass = FirebaseDataClass(
                deviceName.toString(),
                "Guest",
                "AndroidGuest@gmail.com",
                dateString.toString(),
                timeString.toString(),
                "Android " + Build.VERSION.RELEASE,
                "$projectName Android 21.0.0",
                "LoggedIn",
                "",
                "",
                ""
            )

            // Guest events are keyed Users/Guest_<session>/event_<millis>, so each click adds a
            // new child instead of overwriting the previous one.
            databaseReference.child(mainNode)
                .child("Users").child("Guest_"+sessionString).child("event_${System.currentTimeMillis()}").setValue(firebaseDataClass)

            // Saved under the same "email" key that the Google path writes, so either login leaves
            // a single stored value.
            editor!!.putString("email", "AndroidGuest@gmail.com")
            editor!!.apply()

            email = "AndroidGuest@gmail.com"

            findNavController().navigate(R.id.action_loginPage_to_nav_home)
        }

        return binding.root
    }

    /**
     * Opens the Google account picker; the result comes back through onActivityResult with
     * RC_SIGN_IN.
     */
    private fun signIn() {
    mGoogleSignInClient?.let {
        val signInIntent: Intent = it.signInIntent
        it.signOut() // Sign out before starting a new sign-in intent
        startActivityForResult(signInIntent, RC_SIGN_IN)
    } ?: run {
        // Handle the case where mGoogleSignInClient is null
        Toast.makeText(
            requireActivity(),
            "Google Sign-In client is not initialized",
            Toast.LENGTH_SHORT
        ).show()
    }
}

@Deprecated("Deprecated in Java")
override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (requestCode == RC_SIGN_IN) {
        val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
        handleSignInResult(task)
    }
}

/**
 * getResult throws ApiException when sign-in fails or is cancelled, which shows the failed-login
 * toast. If the account has no email, the !! on it throws and the generic catch shows the
 * unexpected-error toast.
 */
private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
    try {
        account = completedTask.getResult(ApiException::class.java)
        val accountDetails: HashMap<String, String?> = HashMap()

        account?.let {
            accountDetails["account"] = it.toString()
            accountDetails["name"] = it.displayName
            accountDetails["email"] = it.email

            editor!!.putString("email", it.email)
            editor!!.apply()

            email = it.email!!
            // This path is fixed, so each Google login overwrites the account info written by the
            // previous one.
            databaseReference.child(mainNode).child("LoginWithGoogle").child("accountInfo")
                .setValue(accountDetails)

            Log.d("EmailCheck", "Email 168 :" + email)

            updateUI(it, it.email)

        }
    } catch (e: ApiException) {
        Toast.makeText(
            requireActivity(),
            getString(R.string.Login_Activity_Failed_Login_Google),
            Toast.LENGTH_LONG
        )
            .show()
    } catch (e: Exception) {
        Toast.makeText(requireActivity(), "An unexpected error occurred", Toast.LENGTH_LONG).show()
    }
}

/**
 * Writes the login event and navigates home only when Google reports a last signed-in account;
 * otherwise nothing happens.
 */
private fun updateUI(googleAccount: GoogleSignInAccount, email: String?) {
    if (GoogleSignIn.getLastSignedInAccount(requireActivity()) != null) {
        val firebaseDataClass = FirebaseDataClass(
            deviceName.toString(),
            "Google",
            email.toString(),
            dateString.toString(),
            timeString.toString(),
            "Android " + Build.VERSION.RELEASE,
            "$projectName Android 21.0.0",
            "LoggedIn",
            "",
            "",
            ""
        )

        databaseReference.child(mainNode).child("Users").child(email!!.replace(".", "_"))
            .child(sessionString).child("event_${System.currentTimeMillis()}")
            .setValue(firebaseDataClass)

            Log.d("EmailCheck", "Email :" + Application.email)


        findNavController().navigate(R.id.action_loginPage_to_nav_home)
    }
}

}
