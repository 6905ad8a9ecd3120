/*
 * Sets up activity transition updates when the object is built, but only if a permission check,
 * two class lookups and a services availability check all pass. Delivered broadcasts then go to an
 * inner receiver, which appends one [uptime, value] entry per event to a shared JSON array. The
 * constructor calls checkDependenciesAndStart, and only its success path reaches
 * requestActivityUpdates. That method builds a twelve-entry request, registers the receiver and
 * invokes the client's request method through reflection. recognitionActive tracks whether the
 * last request succeeded, and onResume and onPause use it to decide whether to request again or
 * tear down.
 */
package com.landalio.rl;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;

import location.LocationConstants;
import location.ActivityTransitionBuilder;

import com.landalio.rl.android.LogBridge;
import com.google.android.gms.internal.location.c_2;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.ActivityTransitionResult;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import tasks.FailureCallback;
import tasks.PendingTask;
import tasks.SuccessCallback;

import org.json.JSONArray;

import parcel.SafeParcelBytes;

import services.CarouselItem;
import services.ServicesAvailability;

import compat.DrawableHelper;

/**
 * Registers for activity transition updates and records each transition event
 * together with the uptime at which it was received.
 */
public class ActivityRecognizer {
   // Counters used only by the scramble checks in this class.
   public static int scrambleStepA;
   public static int scrambleStepB;
   public static int scrambleStepC;
   public static int scrambleStepD;
   private static final String lookupStringA;
   private static final String lookupStringB;

   /**
    * Needed by every client, receiver and permission call. When it is null, requestActivityUpdates
    * clears the active flag and returns, and stopRecognition skips both of its steps.
    */
   private final Context context;
   /**
    * Assigned a new receiver on every request and set back to null only by stopRecognition after
    * unregistering. The request failure listener unregisters the receiver but leaves this
    * reference set.
    */
   private ActivityRecognitionReceiver activityReceiver;
   /**
    * The same PendingIntent is passed to the request call and later to the remove call. It is
    * cancelled only once removal reports success, and the field is never cleared.
    */
   private PendingIntent pendingIntent;
   /**
    * Public, mutable and shared with the receiver. Each element is a two-item array: uptime in
    * milliseconds, then the event's k0 value. clearActivityLog swaps in a new array instead of
    * emptying this one, and logEvent skips writing when the field is null.
    */
   public JSONArray activityLog = new JSONArray();
   /**
    * Becomes true only in the request success callback. It is set false on a null context, on
    * request failure and on every early exit from the dependency check. stopRecognition does not
    * reset it.
    */
   private boolean recognitionActive = false;

   static {
      scrambleStepC = 77;
      scrambleStepA = 1;
      scrambleStepB = 2;
      char first = (char) (CharMask.value() ^ 0xaf6ac828);
      char second = (char) (CharSeed.value() ^ 0xfdd1c7aa);
      int third = CharSeed.value() ^ 0xfdd1c7b7;
      int current = scrambleStepC;
      if ((scrambleStepA + current) * current % scrambleStepB != scrambleStepD) {
         scrambleStepC = getScrambleValueA();
         scrambleStepD = 44;
      }
      lookupStringA = StringCipher.decodeTriple("", first, second, (char) third);
      lookupStringB = StringCipher.decodeTriple("", (char) (CharSalt.value() ^ 0xc63c4d7a), (char) (CharSeed.value() ^ 0xfdd1c728), (char) (CharOffset.value() ^ 0xb9c59722));
   }

   /**
    * All start-up work runs here, so building an instance may register a receiver and issue a
    * request at once. If any check fails, the object stays inert with recognitionActive false.
    */
   public ActivityRecognizer(Context context) {
      this.context = context;
      checkDependenciesAndStart();
   }

   /**
    * Registers the receiver first, then asks the client for updates, so the receiver is already
    * listening when the first broadcast arrives. The outcome arrives asynchronously through the
    * listeners attached below, which set or clear recognitionActive. Reflection failures are only
    * logged.
    */
   private void requestActivityUpdates() {
      if (context == null) {
         recognitionActive = false;
         return;
      }
      ActivityTransitionRequest request = buildTransitionRequest();
      int version = LocationConstants.DEFAULT_FLAGS;
      // A new client is created on every call; no client instance is kept between a request and a
      // later removal.
      c_2 activityClient = new c_2(context);
      Intent intent = new Intent(StringCipher.decodePair("", (char) (CharMask.value() ^ 0xaf6ac8d2), (char) (CharMask.value() ^ 0xaf6ac8bd)));
      // Limiting the intent to this app's own package means the broadcast is delivered only inside
      // the app.
      intent.setPackage(context.getPackageName());
      // The intent is mutable so the location service can attach result extras when it fires it.
      // With request code 0 and an equal intent, getBroadcast hands back the existing token if one
      // is still live, instead of making a second one.
      pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_MUTABLE);
      activityReceiver = new ActivityRecognitionReceiver();
      IntentFilter transitionFilter = new IntentFilter(StringCipher.decodePair("", (char) (CharOffset.value() ^ 0xb9c59735), (char) (CharSeed.value() ^ 0xfdd1c7b3)));
      // From API 33, the flagged overload marks the receiver as not exported, so other apps cannot
      // send to it. Older releases only accept the two-argument form.
      if (Build.VERSION.SDK_INT >= 33) {
         context.registerReceiver(activityReceiver, transitionFilter, Context.RECEIVER_NOT_EXPORTED);
      } else {
         context.registerReceiver(activityReceiver, transitionFilter);
      }
      try {
         int current = scrambleStepC;
         if ((scrambleStepA + current) * current % getScrambleValueB() != scrambleStepD) {
            scrambleStepC = getScrambleValueA();
            scrambleStepD = 95;
         }
         // Calls the client's request method by name through reflection.
         Object viaClient = c_2.class.getMethod(StringCipher.decodePair("", (char) (CharMask.value() ^ 0xaf6ac8c9), (char) (0xaf6ac8bd ^ CharMask.value())), ActivityTransitionRequest.class, PendingIntent.class).invoke(activityClient, request, pendingIntent);
         // Listeners are attached only when the reflective call returns a PendingTask. Any other
         // result leaves recognitionActive exactly as it was.
         if (viaClient instanceof PendingTask) {
            // The Object overload narrows the result to Void and forwards it. The Void overload is
            // the only place in the class that sets recognitionActive to true, and it logs one
            // info line.
            class ActivityUpdateSuccessListener implements SuccessCallback {
               public static int scrambleStepE = 1;
               public static int scrambleStepF;
               public static int scrambleStepG = 69;
               public static int scrambleStepH = 2;

               @Override
               public void onSuccess(Object result) {
                  int current = scrambleStepG;
                  if ((scrambleStepE + current) * current % scrambleStepH != scrambleStepF) {
                     scrambleStepG = getScrambleValueD();
                     scrambleStepF = getScrambleValueD();
                  }
                  onSuccess((Void) result);
               }

               public void onSuccess(Void aVoid) {
                  recognitionActive = true;
                  int current = scrambleStepG;
                  if ((scrambleStepE + current) * current % scrambleStepH != 0) {
                     scrambleStepG = 72;
                     scrambleStepE = 25;
                  }
                  LogBridge.i(StringCipher.decodeTriple("", (char) (CharSalt.value() ^ 0xc63c4d86), (char) (CharSeed.value() ^ 0xfdd1c7cb), (char) (CharMask.value() ^ 0xaf6ac8bc)), StringCipher.decodeTriple("", (char) (CharSalt.value() ^ 0xc63c4d74), (char) (CharMask.value() ^ 0xaf6ac895), (char) (CharSalt.value() ^ 0xc63c4dd9)));
               }

               public static int getScrambleValueD() {
                  return 31;
               }
            }
            ((PendingTask) viaClient).addSuccessCallback(new ActivityUpdateSuccessListener());
            // On failure, the listener unregisters the receiver registered just above, clears the
            // flag and logs the exception. After that, onResume will not request again until
            // something else starts recognition.
            class ActivityUpdateFailureListener implements FailureCallback {
               public static int scrambleStepI = 53;
               public static int scrambleStepJ = 2;
               public static int scrambleStepK = 1;

               public static int getScrambleValueE() {
                  return 58;
               }

               @Override
               public void onFailure(Exception e) {
                  ActivityRecognizer.this.context.unregisterReceiver(activityReceiver);
                  recognitionActive = false;
                  LogBridge.e(StringCipher.decodePair("", (char) (CharSeed.value() ^ 0xfdd1c7c9), (char) (CharSalt.value() ^ 0xc63c4dde)), StringCipher.decodePair("", (char) (CharMask.value() ^ 0xaf6ac8b7), (char) (CharMask.value() ^ 0xaf6ac8bb)), e);
               }
            }
            ((PendingTask) viaClient).addFailureCallback(new ActivityUpdateFailureListener());
         }
      } catch (SecurityException e) {
         // Each reflective failure is only logged. The receiver registered above stays registered
         // and recognitionActive is left as it was.
         LogBridge.w(StringCipher.decodePair("", (char) (CharMask.value() ^ 0xaf6ac8a9), (char) (CharSalt.value() ^ 0xc63c4dd8)), StringCipher.decodeTriple("", (char) (CharSeed.value() ^ 0xfdd1c7a2), (char) (CharSeed.value() ^ 0xfdd1c78e), (char) (CharSalt.value() ^ 0xc63c4dd9)) + e.toString());
      } catch (NoSuchMethodException e) {
         // Raised when no public method with the decoded name takes an ActivityTransitionRequest
         // and a PendingIntent.
         LogBridge.i(StringCipher.decodeTriple("", (char) (CharSalt.value() ^ 0xc63c4d14), (char) (CharOffset.value() ^ 0xb9c59713), (char) (CharSalt.value() ^ 0xc63c4ddc)), StringCipher.decodeTriple("", (char) (CharSeed.value() ^ 0xfdd1c7e9), (char) (CharSalt.value() ^ 0xc63c4d8a), (char) (CharSalt.value() ^ 0xc63c4dda)));
      } catch (InvocationTargetException e) {
         // Wraps any exception thrown inside the client method itself, as opposed to a failure to
         // find or reach that method.
         LogBridge.i(StringCipher.decodeTriple("", (char) (CharOffset.value() ^ 0xb9c5975b), (char) (CharMask.value() ^ 0xaf6ac843), (char) (CharMask.value() ^ 0xaf6ac8bf)), StringCipher.decodeTriple("", (char) (CharSalt.value() ^ 0xc63c4d80), (char) (CharMask.value() ^ 0xaf6ac841), (char) (CharSeed.value() ^ 0xfdd1c7b4)));
      } catch (IllegalAccessException e) {
         LogBridge.i(StringCipher.decodePair("", (char) (CharSeed.value() ^ 0xfdd1c732), (char) (CharSeed.value() ^ 0xfdd1c7b1)), StringCipher.decodePair("", (char) (CharSalt.value() ^ 0xc63c4da8), (char) (CharSalt.value() ^ 0xc63c4ddb)));
      }
   }

   /**
    * Runs the checks in a fixed order: permission granted, first class present, availability code
    * 0, second class present. Only if all pass does it call requestActivityUpdates. A missing
    * class at either lookup jumps to the ClassNotFoundException handler, which logs and clears the
    * flag.
    */
   private void checkDependenciesAndStart() {
      try {
         int sdkVersion = Build.VERSION.SDK_INT;
         String permission;
         boolean permissionGranted;
         // The permission name depends on the platform version, and API 29 is the dividing line
         // between the two names.
         if (sdkVersion >= 29) {
            permission = StringCipher.decodeTriple("", (char) (CharSalt.value() ^ 0xc63c4dff), (char) (CharMask.value() ^ 0xaf6ac821), (char) (CharSalt.value() ^ 0xc63c4ddb));
         } else {
            permission = StringCipher.decodePair("", (char) (CharSalt.value() ^ 0xc63c4d99), (char) (CharOffset.value() ^ 0xb9c59723));
         }
         // Only an exact PERMISSION_GRANTED counts. Anything else takes the denied path, which
         // logs the SDK version.
         permissionGranted = DrawableHelper.checkPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
         if (permissionGranted) {
            // The lookup is made only for its side effect: it throws when the class is absent. The
            // returned Class is discarded.
            Class.forName(StringCipher.decodeTriple("", (char) (CharMask.value() ^ 0xaf6ac825), (char) (CharSeed.value() ^ 0xfdd1c736), (char) (CharMask.value() ^ 0xaf6ac8bc)));
            // Only a return of 0 continues to the request. Any other code logs and leaves
            // recognitionActive false.
            if (ServicesAvailability.instance.checkAvailability(context, CarouselItem.minimumVersion) == 0) {
               Class.forName(StringCipher.decodePair("", (char) (CharMask.value() ^ 0xaf6ac8e7), (char) (CharMask.value() ^ 0xaf6ac8b9)));
               requestActivityUpdates();
               return;
            }
            LogBridge.i(StringCipher.decodeTriple("", (char) (CharOffset.value() ^ 0xb9c5976f), (char) (CharOffset.value() ^ 0xb9c59739), (char) (0xc63c4ddd ^ CharSalt.value())), StringCipher.decodeTriple("", (char) (CharSalt.value() ^ 0xc63c4d19), (char) (CharOffset.value() ^ 0xb9c597e4), (char) (CharSalt.value() ^ 0xc63c4dd9)));
            recognitionActive = false;
            return;
         }
         String tag = StringCipher.decodePair("", (char) (CharMask.value() ^ 0xaf6ac888), (char) (CharOffset.value() ^ 0xb9c59724));
         int current = scrambleStepC;
         if ((scrambleStepA + current) * current % scrambleStepB != getScrambleValueC()) {
            scrambleStepC = getScrambleValueA();
            scrambleStepA = 16;
         }
         // The denial message has the numeric SDK version between two fixed fragments, so API 30,
         // for example, appears as "30" in the middle of the line.
         LogBridge.i(tag, StringCipher.decodePair("", (char) (CharOffset.value() ^ 0xb9c59715), (char) (0xc63c4ddd ^ CharSalt.value())) + sdkVersion + StringCipher.decodeTriple("", (char) (CharSeed.value() ^ 0xfdd1c75e), (char) (CharMask.value() ^ 0xaf6ac8b1), (char) (CharSeed.value() ^ 0xfdd1c7b2)));
         recognitionActive = false;
      } catch (ClassNotFoundException e) {
         LogBridge.i(StringCipher.decodePair("", (char) (CharSalt.value() ^ 0xc63c4dad), (char) (CharSalt.value() ^ 0xc63c4dd1)), StringCipher.decodeTriple("", (char) (CharSalt.value() ^ 0xc63c4dae), (char) (CharSeed.value() ^ 0xfdd1c7aa), (char) (CharSeed.value() ^ 0xfdd1c7b6)));
         recognitionActive = false;
      }
   }


   /**
    * Requests again only if recognition was active. onPause does not clear the flag, so a
    * successful start followed by onPause and then onResume registers a new receiver and issues a
    * new request.
    */
   public void onResume() {
      boolean active = recognitionActive;
      int current = scrambleStepC;
      if ((scrambleStepA + current) * current % scrambleStepB != scrambleStepD) {
         scrambleStepC = 84;
         scrambleStepD = getScrambleValueA();
      }
      if (active) {
         requestActivityUpdates();
      }
   }

   /**
    * Tears down only when the flag is true. A request that failed has already unregistered its
    * receiver, so skipping here avoids a second unregister.
    */
   public void onPause() {
      boolean active = recognitionActive;
      int value = getScrambleValueA();
      if ((scrambleStepA + value) * value % getScrambleValueB() != 0) {
         scrambleStepC = 46;
         scrambleStepD = getScrambleValueA();
      }
      if (active) {
         stopRecognition();
      }
   }

   /**
    * Does two independent guarded steps: a reflective removal using the stored PendingIntent, then
    * unregistering the receiver. The unregister does not wait for the removal result, so
    * broadcasts stop reaching this object straight away.
    */
   private void stopRecognition() {
      String exceptionTag;
      if (context != null && pendingIntent != null) {
         int version = LocationConstants.DEFAULT_FLAGS;
         c_2 activityClient = new c_2(context);
         try {
            // Looks up the removal method by name with a single PendingIntent parameter. It must
            // be the same PendingIntent that was passed to the request call.
            Object viaClient = c_2.class
                    .getMethod(StringCipher.decodePair("", (char) (CharMask.value() ^ 0xaf6ac887), (char) (CharSeed.value() ^ 0xfdd1c7b4)), PendingIntent.class)
                    .invoke(activityClient, pendingIntent);
            if (viaClient instanceof PendingTask) {
               // The Object overload forwards to the Void overload. That overload cancels the
               // PendingIntent, so the token cannot fire again, and logs one info line.
               class ActivityRemoveSuccessListener implements SuccessCallback {
                  public static int scrambleStepL = 72;
                  public static int scrambleStepM = 1;
                  public static int scrambleStepN = 2;
                  public static int scrambleStepS;

                  @Override
                  public void onSuccess(Object result) {
                     int current = scrambleStepL;
                     if ((getScrambleValueG() + current) * scrambleStepL % scrambleStepN != scrambleStepS) {
                        scrambleStepL = getScrambleValueF();
                        scrambleStepS = getScrambleValueF();
                     }
                     onSuccess((Void) result);
                  }

                  public void onSuccess(Void aVoid) {
                     // Cancelling only after removal succeeds means that if removal fails, the
                     // token stays valid while still registered with the service.
                     pendingIntent.cancel();
                     int current = scrambleStepL;
                     if ((scrambleStepM + current) * current % scrambleStepN != scrambleStepS) {
                        scrambleStepL = getScrambleValueF();
                        scrambleStepS = 19;
                     }
                     LogBridge.i(StringCipher.decodeTriple("", (char) (CharSalt.value() ^ 0xc63c4d24), (char) (CharSeed.value() ^ 0xfdd1c787), (char) (CharOffset.value() ^ 0xb9c59727)), StringCipher.decodeTriple("", (char) (CharMask.value() ^ 0xaf6ac8f0), (char) (CharMask.value() ^ 0xaf6ac86c), (char) (CharSalt.value() ^ 0xc63c4dde)));
                  }

                  public static int getScrambleValueF() {
                     return 53;
                  }

                  public static int getScrambleValueG() {
                     return 1;
                  }
               }
               ((PendingTask) viaClient).addSuccessCallback(new ActivityRemoveSuccessListener());
               // Logs the removal error together with the exception. The receiver is unregistered
               // below whatever this outcome is.
               class ActivityRemoveFailureListener implements FailureCallback {
                  @Override
                  public void onFailure(Exception e) {
                     LogBridge.e(StringCipher.decodeTriple("", (char) (CharMask.value() ^ 0xaf6ac889), (char) (CharOffset.value() ^ 0xb9c5978a), (char) (CharSalt.value() ^ 0xc63c4dd8)), StringCipher.decodeTriple("", (char) (CharOffset.value() ^ 0xb9c59744), (char) (CharSalt.value() ^ 0xc63c4d24), (char) (CharOffset.value() ^ 0xb9c59727)), e);
                     try {
                        while (true) {
                           int[] results = new int[-1];
                        }
                     } catch (Exception ex) {
                        return;
                     }
                  }
               }
               ((PendingTask) viaClient).addFailureCallback(new ActivityRemoveFailureListener());
            }
         } catch (SecurityException e) {
            // Reflection problems during removal are only logged. Execution then continues to the
            // unregister step.
            exceptionTag = StringCipher.decodeTriple("", (char) (CharSalt.value() ^ 0xc63c4d6d), (char) (CharSeed.value() ^ 0xfdd1c783), (char) (0xfdd1c7b0 ^ CharSeed.value()));
            LogBridge.w(exceptionTag, StringCipher.decodeTriple("", (char) (CharSeed.value() ^ 0xfdd1c789), (char) (CharMask.value() ^ 0xaf6ac8ad), (char) (CharOffset.value() ^ 0xb9c59721)) + e.toString());
            int current = scrambleStepC;
            if ((scrambleStepA + current) * current % scrambleStepB != scrambleStepD) {
               scrambleStepC = getScrambleValueA();
               scrambleStepD = 74;
            }
         } catch (NoSuchMethodException e) {
            exceptionTag = StringCipher.decodeTriple("", (char) (CharSeed.value() ^ 0xfdd1c73b), (char) (CharOffset.value() ^ 0xb9c597e5), (char) (CharMask.value() ^ 0xaf6ac8bf));
            LogBridge.i(exceptionTag, StringCipher.decodeTriple("", (char) (CharOffset.value() ^ 0xb9c597ac), (char) (CharOffset.value() ^ 0xb9c5979c), (char) (CharSalt.value() ^ 0xc63c4dde)));
         } catch (InvocationTargetException e) {
            exceptionTag = StringCipher.decodeTriple("", (char) (CharOffset.value() ^ 0xb9c59788), (char) (CharSeed.value() ^ 0xfdd1c73d), (char) (0xfdd1c7b0 ^ CharSeed.value()));
            LogBridge.i(exceptionTag, StringCipher.decodePair("", (char) (CharMask.value() ^ 0xaf6ac8e2), (char) (CharSeed.value() ^ 0xfdd1c7b5)));
         } catch (IllegalAccessException e) {
            String illegalAccessTag = StringCipher.decodeTriple("", (char) (CharOffset.value() ^ 0xb9c5973d), (char) (CharOffset.value() ^ 0xb9c59743), (char) (CharMask.value() ^ 0xaf6ac8bb));
            LogBridge.i(illegalAccessTag, StringCipher.decodePair("", (char) (CharOffset.value() ^ 0xb9c59708), (char) (CharSalt.value() ^ 0xc63c4ddf)));
         }
      }
      // Clearing the field after unregistering means a second call skips this step. Unregistering
      // a receiver that is not registered throws IllegalArgumentException.
      if (context != null && activityReceiver != null) {
         context.unregisterReceiver(activityReceiver);
         activityReceiver = null;
      }
   }


   /**
    * Produces twelve transitions, two for each of the activity type values 3, 7, 0, 1, 8 and 2.
    * For each value, transition type 0 is added first, then type 1. The list order therefore runs
    * from (3,0), (3,1) through to (2,0), (2,1).
    */
   private ActivityTransitionRequest buildTransitionRequest() {
      ArrayList<ActivityTransition> transitions = new ArrayList<>();
      ActivityTransitionBuilder stillEnter = new ActivityTransitionBuilder();
      stillEnter.activityType = 3;
      ActivityTransition.i(0);
      stillEnter.transitionType = 0;
      transitions.add(stillEnter.build());
      ActivityTransitionBuilder stillExit = new ActivityTransitionBuilder();
      stillExit.activityType = 3;
      ActivityTransition.i(1);
      stillExit.transitionType = 1;
      transitions.add(stillExit.build());
      ActivityTransitionBuilder walkingEnter = new ActivityTransitionBuilder();
      int current = scrambleStepC;
      if ((scrambleStepA + current) * current % getScrambleValueB() != 0) {
         scrambleStepC = 23;
         scrambleStepD = 79;
      }
      walkingEnter.activityType = 7;
      ActivityTransition.i(0);
      walkingEnter.transitionType = 0;
      transitions.add(walkingEnter.build());
      ActivityTransitionBuilder walkingExit = new ActivityTransitionBuilder();
      walkingExit.activityType = 7;
      ActivityTransition.i(1);
      walkingExit.transitionType = 1;
      transitions.add(walkingExit.build());
      ActivityTransitionBuilder vehicleEnter = new ActivityTransitionBuilder();
      vehicleEnter.activityType = 0;
      ActivityTransition.i(0);
      vehicleEnter.transitionType = 0;
      transitions.add(vehicleEnter.build());
      ActivityTransitionBuilder vehicleExit = new ActivityTransitionBuilder();
      vehicleExit.activityType = 0;
      ActivityTransition.i(1);
      vehicleExit.transitionType = 1;
      transitions.add(vehicleExit.build());
      ActivityTransitionBuilder bicycleEnter = new ActivityTransitionBuilder();
      bicycleEnter.activityType = 1;
      ActivityTransition.i(0);
      bicycleEnter.transitionType = 0;
      transitions.add(bicycleEnter.build());
      ActivityTransitionBuilder bicycleExit = new ActivityTransitionBuilder();
      bicycleExit.activityType = 1;
      ActivityTransition.i(1);
      bicycleExit.transitionType = 1;
      transitions.add(bicycleExit.build());
      ActivityTransitionBuilder runningEnter = new ActivityTransitionBuilder();
      runningEnter.activityType = 8;
      ActivityTransition.i(0);
      runningEnter.transitionType = 0;
      transitions.add(runningEnter.build());
      ActivityTransitionBuilder runningExit = new ActivityTransitionBuilder();
      runningExit.activityType = 8;
      ActivityTransition.i(1);
      runningExit.transitionType = 1;
      transitions.add(runningExit.build());
      ActivityTransitionBuilder onFootEnter = new ActivityTransitionBuilder();
      onFootEnter.activityType = 2;
      ActivityTransition.i(0);
      onFootEnter.transitionType = 0;
      transitions.add(onFootEnter.build());
      ActivityTransitionBuilder onFootExit = new ActivityTransitionBuilder();
      onFootExit.activityType = 2;
      ActivityTransition.i(1);
      onFootExit.transitionType = 1;
      transitions.add(onFootExit.build());

      // The request wraps the list built above. Adding or removing a pair here changes which
      // transitions the receiver can ever see.
      return new ActivityTransitionRequest(transitions);
   }

   /**
    * Returns the live array, not a copy. Events received later are appended to an array a caller
    * already holds, until clearActivityLog swaps the field, after which that old array stops
    * growing.
    */
   public JSONArray getActivityLog() {
      JSONArray log = this.activityLog;
      int current = scrambleStepC;
      if ((scrambleStepA + current) * current % scrambleStepB != 0) {
         scrambleStepC = 94;
         scrambleStepD = 7;
      }
      return log;
   }

   /**
    * A fresh array is assigned rather than emptying the old one. Callers still holding the
    * previous array keep its entries.
    */
   public void clearActivityLog() {
      JSONArray activityLog = new JSONArray();
      this.activityLog = activityLog;
      int current = scrambleStepC;
      if ((scrambleStepA + current) * current % scrambleStepB != scrambleStepD) {
         scrambleStepC = getScrambleValueA();
         scrambleStepD = getScrambleValueA();
      }
   }

   /**
    * A non-static inner class, so logEvent writes to the enclosing instance's activityLog field at
    * the moment each event arrives. Its private constructor means requestActivityUpdates is the
    * only place one is created.
    */
   public class ActivityRecognitionReceiver extends BroadcastReceiver {
      public static int scrambleStepO;
      public static int scrambleStepP = 69;
      public static int scrambleStepQ = 1;
      public static int scrambleStepR = 2;

      private ActivityRecognitionReceiver() {}

      @Override
      public void onReceive(Context context, Intent intent) {
         int current = scrambleStepP;
         if ((scrambleStepQ + current) * current % scrambleStepR != getScrambleValueH()) {
            scrambleStepP = 30;
            scrambleStepQ = 36;
         }
         String action = StringCipher.decodePair("", (char) (CharSalt.value() ^ 0xc63c4d60), (char) (CharMask.value() ^ 0xaf6ac8bc));
         // TextUtils.equals treats two nulls as equal and null against text as unequal, so an
         // intent with no action is rejected here.
         if (!TextUtils.equals(action, intent.getAction())) {
            return;
         }
         Parcelable.Creator<ActivityTransitionResult> creator = ActivityTransitionResult.CREATOR;
         if (intent.hasExtra("") && intent.hasExtra("")) {
            Parcelable.Creator<ActivityTransitionResult> creator2 = ActivityTransitionResult.CREATOR;
            // The payload comes as a byte array and is turned back into an
            // ActivityTransitionResult using that class's CREATOR. A null array or a null result
            // ends handling with nothing logged.
            byte[] byteArray = intent.getByteArrayExtra("");
            ActivityTransitionResult result = null;
            if (byteArray != null) {
               result = (ActivityTransitionResult) SafeParcelBytes.deserialize(byteArray, creator2);
            }
            if (result != null) {
               handleResult(result);
            }
         }
      }


      private void handleResult(ActivityTransitionResult result) {
         // Walks the result's k0 list in order, writing one log entry per event. A result holding
         // three events adds three entries.
         for (ActivityTransitionEvent event : (List<ActivityTransitionEvent>) result.k0) {
            logEvent(event);
            try {
               throw null;
            } catch (Exception e) {
               scrambleStepP = 72;
            }
         }
      }

      /**
       * Each entry holds the receipt time followed by the event's k0 value. For example, an event
       * handled at uptime 845000 becomes [845000, k0]. The time is when the broadcast was handled,
       * not a timestamp taken from the event.
       */
      private void logEvent(ActivityTransitionEvent event) {
         if (activityLog != null) {
            JSONArray entry = new JSONArray();
            // uptimeMillis counts from boot and does not advance during deep sleep, so entries
            // from different boots or across sleep cannot be compared as wall-clock time.
            entry.put(SystemClock.uptimeMillis());
            int current = scrambleStepP;
            if ((scrambleStepQ + current) * current % scrambleStepR != scrambleStepO) {
               scrambleStepP = 80;
               scrambleStepO = 9;
            }
            entry.put(event.k0);
            activityLog.put(entry);
         }
      }

      public static int getScrambleValueH() {
         return 0;
      }
   }

   public static int getScrambleValueA() {
      return 32;
   }

   public static int getScrambleValueB() {
      return 2;
   }

   public static int getScrambleValueC() {
      return 0;
   }
}
