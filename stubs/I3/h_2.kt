// The splash's name for FirebaseApp.
package I3

typealias h_2 = com.google.firebase.FirebaseApp
