/*
 * Runs under Robolectric with a plain Application, so the app's own startup code does not run. It
 * checks that SignInResult builds its credential from the AuthResponse entries. It also checks
 * that SignInResult and SessionCredential come back from a Parcel with the same values, and that
 * SessionStores.clearAll empties the preferences returned by getSessionPreferences.
 */
package auth.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Parcel;

import authinfo.AuthStatus;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionParcelsTest {

    /**
     * Writes the value, rewinds to position 0 so reading starts at the first written byte, and
     * rebuilds the object with the given creator.
     */
    private static <T> T roundTrip(android.os.Parcelable value, android.os.Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void signInResultTakesTheEntryWithProviderDataAndSurvivesAParcel() {
        // The first entry has empty provider data, so the result takes the second one.
        AuthResponse response = new AuthResponse(Arrays.asList(new UserEntry("firebase", ""),
                new UserEntry("password", "{\"email\":\"a@b.c\"}")), true, new AuthStatus("password"));
        SignInResult result = roundTrip(new SignInResult(response), SignInResult.CREATOR);
        // As the asserts show, credential.email holds the entry's "password" name and providerId
        // holds its JSON data.
        assertEquals("password", result.credential.email);
        assertEquals("{\"email\":\"a@b.c\"}", result.credential.providerId);
        assertTrue(result.credential.verified);
        assertEquals(2, result.response.userEntries.size());
        assertEquals("password", result.status.signInMethod);

        // With no entries and a null status, the credential has a null email and verified false,
        // and both survive the round trip.
        SessionCredential bare = new SignInResult(new AuthResponse(Collections.emptyList(), false, null)).credential;
        SessionCredential back = roundTrip(bare, SessionCredential.CREATOR);
        assertNull(back.email);
        assertEquals(false, back.verified);
    }

    @Test
    public void clearAllEmptiesASessionStore() {
        SharedPreferences prefs = SessionStores.getSessionPreferences(RuntimeEnvironment.getApplication(), "app");
        // commit writes synchronously, so both keys are stored before clearAll runs.
        prefs.edit().putString("uid", "u1").putBoolean("pending", true).commit();
        SessionStores.clearAll(prefs);
        assertTrue(prefs.getAll().isEmpty());
    }
}
