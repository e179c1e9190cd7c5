/*
 * Signs a user in with Firebase Authentication from the e-mail and password fields; the button
 * starts the call and an EventDispatcher built with DEFAULT_VALUE handles its outcome.
 */
package tk.fennetro.minhasdespesas.ui.login

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import app.ads.EventDispatcher
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import tk.fennetro.minhasdespesas.R

/**
 * Sign-in with e-mail and password. EventDispatcher.onComplete finishes it with RESULT_OK on
 * success, or shows the error text.
 */
class LoginActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        val email = findViewById<EditText>(R.id.edit_login_email)!!
        val password = findViewById<EditText>(R.id.edit_login_password)!!
        findViewById<Button>(R.id.button_login)!!.setOnClickListener {
            // Only the e-mail is trimmed, so the password is sent exactly as typed. Passing the
            // activity ties the listener to it, and the listener is removed when the activity
            // stops.
            FirebaseAuth.getInstance()
                .signInWithEmailAndPassword(email.text.toString().trim(), password.text.toString())
                .addOnCompleteListener(this, EventDispatcher(this, DEFAULT_VALUE) as OnCompleteListener<AuthResult>)
        }
    }
}
