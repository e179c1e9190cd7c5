/*
 * Registers a new Firebase Authentication account from the two form fields and reports the outcome
 * in a short toast.
 */
package tk.fennetro.minhasdespesas.ui.register

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.auth.FirebaseAuth
import tk.fennetro.minhasdespesas.R

/**
 * Creates an account with e-mail and password; success signs the new user in and returns
 * RESULT_OK, failure shows the error text.
 */
class RegisterActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)
        val email = findViewById<EditText>(R.id.edit_register_email)!!
        val password = findViewById<EditText>(R.id.edit_register_password)!!
        findViewById<Button>(R.id.button_register)!!.setOnClickListener {
            // The e-mail is trimmed but the password is not, so any surrounding spaces become part
            // of it. The listener is scoped to this activity.
            FirebaseAuth.getInstance()
                .createUserWithEmailAndPassword(email.text.toString().trim(), password.text.toString())
                .addOnCompleteListener(this) { task ->
                    if (task.isSuccessful) {
                        Toast.makeText(this, getString(R.string.successful_register), Toast.LENGTH_SHORT).show()
                        // RESULT_OK tells the calling screen that the account now exists, and it
                        // is set before this screen closes.
                        setResult(RESULT_OK)
                        finish()
                    } else {
                        // exception may be null; string concatenation then appends the word null
                        // after the error text.
                        Toast.makeText(this, getString(R.string.error_register) + task.exception?.message, Toast.LENGTH_SHORT).show()
                    }
                }
        }
    }
}
