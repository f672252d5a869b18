/*
 * Wraps the guest-creation layout (R.layout.activity_createguest) in one object whose public final
 * fields point at each required view, so callers can use the views without repeated lookups. Both
 * inflate overloads lead into bind. bind resolves every ID under the given root in a fixed order,
 * then either builds the instance through the private constructor or throws an error naming the
 * first absent ID. The instance holds only view references, set once in the constructor; it keeps
 * no other state and registers no listeners.
 */
package pro.wellano.cplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellano.baselibrary.widgets.HeaderBar;

import pro.wellano.cplanner.R;

/**
 * Implements ViewBinding so that code written against that interface can ask any binding for its
 * root view through getRoot().
 */
public final class ActivityCreateguestBinding implements ViewBinding {
  /**
   * Root of the inflated layout, typed as RelativeLayout because bind casts the view it receives;
   * it is private and reachable only through getRoot().
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The CheckedTextView fields come in No/Yes pairs for check-in, invite card and join; this class
   * sets no checked state and does not link the two views of a pair, so both views start as the
   * layout defines them.
   */
  @NonNull
  public final CheckedTextView ctvCreateguestCheckinNo;

  @NonNull
  public final CheckedTextView ctvCreateguestCheckinYes;

  @NonNull
  public final CheckedTextView ctvCreateguestInvitecardNo;

  @NonNull
  public final CheckedTextView ctvCreateguestInvitecardYes;

  @NonNull
  public final CheckedTextView ctvCreateguestJoinNo;

  @NonNull
  public final CheckedTextView ctvCreateguestJoinYes;

  /**
   * The EditText fields hold the input boxes; this class reads and validates none of their text.
   * etCreateguestRealation1 and etCreateguestRealation2 are two separate inputs, while only one
   * TextView, tvCreateguestRealation, is bound with a matching name.
   */
  @NonNull
  public final EditText etCreateguestAddress;

  @NonNull
  public final EditText etCreateguestChildren;

  @NonNull
  public final EditText etCreateguestEmail;

  @NonNull
  public final EditText etCreateguestForaging;

  @NonNull
  public final EditText etCreateguestGift;

  @NonNull
  public final EditText etCreateguestName;

  @NonNull
  public final EditText etCreateguestNote;

  @NonNull
  public final EditText etCreateguestPhone;

  @NonNull
  public final EditText etCreateguestRealation1;

  @NonNull
  public final EditText etCreateguestRealation2;

  @NonNull
  public final EditText etCreateguestVegetarian;

  /**
   * HeaderBar is a widget from com.wellano.baselibrary; this class only stores the reference, so
   * its behaviour and API come from that library.
   */
  @NonNull
  public final HeaderBar hbCreateguest;

  /**
   * The LinearLayout fields reference row containers; llCreateguestInvitecard and
   * llCreateguestInvitecardBody are distinct references obtained from distinct IDs, so code
   * changing one must touch that exact field.
   */
  @NonNull
  public final LinearLayout llCreateguestCheckin;

  @NonNull
  public final LinearLayout llCreateguestGift;

  @NonNull
  public final LinearLayout llCreateguestInvitecard;

  @NonNull
  public final LinearLayout llCreateguestInvitecardBody;

  @NonNull
  public final LinearLayout llCreateguestJoin;

  @NonNull
  public final LinearLayout llCreateguestName;

  @NonNull
  public final LinearLayout llCreateguestNote;

  @NonNull
  public final LinearLayout llCreateguestParticipants;

  @NonNull
  public final LinearLayout llCreateguestPhone;

  /**
   * The TextView fields include tvCreateguestSave; as a plain TextView it gets no click handling
   * from this class, so any save action depends on a listener attached to it from outside.
   */
  @NonNull
  public final TextView tvCreateguestCheckin;

  @NonNull
  public final TextView tvCreateguestChildren;

  @NonNull
  public final TextView tvCreateguestForaging;

  @NonNull
  public final TextView tvCreateguestGift;

  @NonNull
  public final TextView tvCreateguestGuest;

  @NonNull
  public final TextView tvCreateguestInvitecard;

  @NonNull
  public final TextView tvCreateguestJoin;

  @NonNull
  public final TextView tvCreateguestName;

  @NonNull
  public final TextView tvCreateguestNote;

  @NonNull
  public final TextView tvCreateguestParticipants;

  @NonNull
  public final TextView tvCreateguestPhone;

  @NonNull
  public final TextView tvCreateguestRealation;

  @NonNull
  public final TextView tvCreateguestSave;

  @NonNull
  public final TextView tvCreateguestVegetarian;

  private ActivityCreateguestBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckedTextView ctvCreateguestCheckinNo,
      @NonNull CheckedTextView ctvCreateguestCheckinYes,
      @NonNull CheckedTextView ctvCreateguestInvitecardNo,
      @NonNull CheckedTextView ctvCreateguestInvitecardYes,
      @NonNull CheckedTextView ctvCreateguestJoinNo, @NonNull CheckedTextView ctvCreateguestJoinYes,
      @NonNull EditText etCreateguestAddress, @NonNull EditText etCreateguestChildren,
      @NonNull EditText etCreateguestEmail, @NonNull EditText etCreateguestForaging,
      @NonNull EditText etCreateguestGift, @NonNull EditText etCreateguestName,
      @NonNull EditText etCreateguestNote, @NonNull EditText etCreateguestPhone,
      @NonNull EditText etCreateguestRealation1, @NonNull EditText etCreateguestRealation2,
      @NonNull EditText etCreateguestVegetarian, @NonNull HeaderBar hbCreateguest,
      @NonNull LinearLayout llCreateguestCheckin, @NonNull LinearLayout llCreateguestGift,
      @NonNull LinearLayout llCreateguestInvitecard,
      @NonNull LinearLayout llCreateguestInvitecardBody, @NonNull LinearLayout llCreateguestJoin,
      @NonNull LinearLayout llCreateguestName, @NonNull LinearLayout llCreateguestNote,
      @NonNull LinearLayout llCreateguestParticipants, @NonNull LinearLayout llCreateguestPhone,
      @NonNull TextView tvCreateguestCheckin, @NonNull TextView tvCreateguestChildren,
      @NonNull TextView tvCreateguestForaging, @NonNull TextView tvCreateguestGift,
      @NonNull TextView tvCreateguestGuest, @NonNull TextView tvCreateguestInvitecard,
      @NonNull TextView tvCreateguestJoin, @NonNull TextView tvCreateguestName,
      @NonNull TextView tvCreateguestNote, @NonNull TextView tvCreateguestParticipants,
      @NonNull TextView tvCreateguestPhone, @NonNull TextView tvCreateguestRealation,
      @NonNull TextView tvCreateguestSave, @NonNull TextView tvCreateguestVegetarian) {
    // Parameters are assigned in the same order bind passes them. When adding a view, the field,
    // parameter, assignment and the call in bind must stay aligned: several parameters share a
    // type (eleven EditTexts, fourteen TextViews), so a swap would compile and silently put views
    // in the wrong fields.
    this.rootView = rootView;
    this.ctvCreateguestCheckinNo = ctvCreateguestCheckinNo;
    this.ctvCreateguestCheckinYes = ctvCreateguestCheckinYes;
    this.ctvCreateguestInvitecardNo = ctvCreateguestInvitecardNo;
    this.ctvCreateguestInvitecardYes = ctvCreateguestInvitecardYes;
    this.ctvCreateguestJoinNo = ctvCreateguestJoinNo;
    this.ctvCreateguestJoinYes = ctvCreateguestJoinYes;
    this.etCreateguestAddress = etCreateguestAddress;
    this.etCreateguestChildren = etCreateguestChildren;
    this.etCreateguestEmail = etCreateguestEmail;
    this.etCreateguestForaging = etCreateguestForaging;
    this.etCreateguestGift = etCreateguestGift;
    this.etCreateguestName = etCreateguestName;
    this.etCreateguestNote = etCreateguestNote;
    this.etCreateguestPhone = etCreateguestPhone;
    this.etCreateguestRealation1 = etCreateguestRealation1;
    this.etCreateguestRealation2 = etCreateguestRealation2;
    this.etCreateguestVegetarian = etCreateguestVegetarian;
    this.hbCreateguest = hbCreateguest;
    this.llCreateguestCheckin = llCreateguestCheckin;
    this.llCreateguestGift = llCreateguestGift;
    this.llCreateguestInvitecard = llCreateguestInvitecard;
    this.llCreateguestInvitecardBody = llCreateguestInvitecardBody;
    this.llCreateguestJoin = llCreateguestJoin;
    this.llCreateguestName = llCreateguestName;
    this.llCreateguestNote = llCreateguestNote;
    this.llCreateguestParticipants = llCreateguestParticipants;
    this.llCreateguestPhone = llCreateguestPhone;
    this.tvCreateguestCheckin = tvCreateguestCheckin;
    this.tvCreateguestChildren = tvCreateguestChildren;
    this.tvCreateguestForaging = tvCreateguestForaging;
    this.tvCreateguestGift = tvCreateguestGift;
    this.tvCreateguestGuest = tvCreateguestGuest;
    this.tvCreateguestInvitecard = tvCreateguestInvitecard;
    this.tvCreateguestJoin = tvCreateguestJoin;
    this.tvCreateguestName = tvCreateguestName;
    this.tvCreateguestNote = tvCreateguestNote;
    this.tvCreateguestParticipants = tvCreateguestParticipants;
    this.tvCreateguestPhone = tvCreateguestPhone;
    this.tvCreateguestRealation = tvCreateguestRealation;
    this.tvCreateguestSave = tvCreateguestSave;
    this.tvCreateguestVegetarian = tvCreateguestVegetarian;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout object that bind received; after inflate, this is the
    // freshly inflated layout root.
    return rootView;
  }

  @NonNull
  public static ActivityCreateguestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; with a null parent, the root's layout_ attributes
    // have no parent to build LayoutParams from, so the root gets none until a container adds it.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityCreateguestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root instead of parent, which is what
    // bind needs. parent still supplies LayoutParams for that root, and the attaching is done by
    // the explicit addView below.
    View root = inflater.inflate(R.layout.activity_createguest, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws, the half-set-up view is
      // already a child of parent.
      parent.addView(root);
    }
    // bind throws NullPointerException when a required ID is absent, or ClassCastException when
    // the root or a looked-up view has an unexpected class.
    return bind(root);
  }

  /**
   * Works on any existing view tree, not only one from inflate; rootView must be a RelativeLayout
   * whose descendants carry all 41 IDs below with matching view classes.
   */
  @NonNull
  public static ActivityCreateguestBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be named in the error.
    int id;
    // Labeled block used as a jump target: a null lookup breaks out past the return, so reaching
    // the code after the block always means failure, and id then holds the ID that was not found.
    missingId: {
      // Lookups run in this fixed order and the block is left at the first null. If both
      // ctv_createguest_checkin_no and tv_createguest_save were absent, only
      // ctv_createguest_checkin_no would be reported.
      id = R.id.ctv_createguest_checkin_no;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view that has this ID but a different class fails here with ClassCastException, not with
      // the missing-view error.
      CheckedTextView ctvCreateguestCheckinNo = ViewBindings.findChildViewById(rootView, id);
      if (ctvCreateguestCheckinNo == null) {
        break missingId;
      }

      id = R.id.ctv_createguest_checkin_yes;
      CheckedTextView ctvCreateguestCheckinYes = ViewBindings.findChildViewById(rootView, id);
      if (ctvCreateguestCheckinYes == null) {
        break missingId;
      }

      id = R.id.ctv_createguest_invitecard_no;
      CheckedTextView ctvCreateguestInvitecardNo = ViewBindings.findChildViewById(rootView, id);
      if (ctvCreateguestInvitecardNo == null) {
        break missingId;
      }

      id = R.id.ctv_createguest_invitecard_yes;
      CheckedTextView ctvCreateguestInvitecardYes = ViewBindings.findChildViewById(rootView, id);
      if (ctvCreateguestInvitecardYes == null) {
        break missingId;
      }

      id = R.id.ctv_createguest_join_no;
      CheckedTextView ctvCreateguestJoinNo = ViewBindings.findChildViewById(rootView, id);
      if (ctvCreateguestJoinNo == null) {
        break missingId;
      }

      id = R.id.ctv_createguest_join_yes;
      CheckedTextView ctvCreateguestJoinYes = ViewBindings.findChildViewById(rootView, id);
      if (ctvCreateguestJoinYes == null) {
        break missingId;
      }

      // EditText IDs follow the same rule: each must exist and be an EditText or a subclass, or
      // binding stops at this point in the order.
      id = R.id.et_createguest_address;
      EditText etCreateguestAddress = ViewBindings.findChildViewById(rootView, id);
      if (etCreateguestAddress == null) {
        break missingId;
      }

      id = R.id.et_createguest_children;
      EditText etCreateguestChildren = ViewBindings.findChildViewById(rootView, id);
      if (etCreateguestChildren == null) {
        break missingId;
      }

      id = R.id.et_createguest_email;
      EditText etCreateguestEmail = ViewBindings.findChildViewById(rootView, id);
      if (etCreateguestEmail == null) {
        break missingId;
      }

      id = R.id.et_createguest_foraging;
      EditText etCreateguestForaging = ViewBindings.findChildViewById(rootView, id);
      if (etCreateguestForaging == null) {
        break missingId;
      }

      id = R.id.et_createguest_gift;
      EditText etCreateguestGift = ViewBindings.findChildViewById(rootView, id);
      if (etCreateguestGift == null) {
        break missingId;
      }

      id = R.id.et_createguest_name;
      EditText etCreateguestName = ViewBindings.findChildViewById(rootView, id);
      if (etCreateguestName == null) {
        break missingId;
      }

      id = R.id.et_createguest_note;
      EditText etCreateguestNote = ViewBindings.findChildViewById(rootView, id);
      if (etCreateguestNote == null) {
        break missingId;
      }

      id = R.id.et_createguest_phone;
      EditText etCreateguestPhone = ViewBindings.findChildViewById(rootView, id);
      if (etCreateguestPhone == null) {
        break missingId;
      }

      id = R.id.et_createguest_realation1;
      EditText etCreateguestRealation1 = ViewBindings.findChildViewById(rootView, id);
      if (etCreateguestRealation1 == null) {
        break missingId;
      }

      id = R.id.et_createguest_realation2;
      EditText etCreateguestRealation2 = ViewBindings.findChildViewById(rootView, id);
      if (etCreateguestRealation2 == null) {
        break missingId;
      }

      id = R.id.et_createguest_vegetarian;
      EditText etCreateguestVegetarian = ViewBindings.findChildViewById(rootView, id);
      if (etCreateguestVegetarian == null) {
        break missingId;
      }

      // The HeaderBar lookup needs that library class on the classpath at runtime, and the view
      // under hb_createguest must be a HeaderBar or a subclass.
      id = R.id.hb_createguest;
      HeaderBar hbCreateguest = ViewBindings.findChildViewById(rootView, id);
      if (hbCreateguest == null) {
        break missingId;
      }

      // Container lookups are checked like the others. A container ID that is present but not a
      // LinearLayout raises ClassCastException at its assignment.
      id = R.id.ll_createguest_checkin;
      LinearLayout llCreateguestCheckin = ViewBindings.findChildViewById(rootView, id);
      if (llCreateguestCheckin == null) {
        break missingId;
      }

      id = R.id.ll_createguest_gift;
      LinearLayout llCreateguestGift = ViewBindings.findChildViewById(rootView, id);
      if (llCreateguestGift == null) {
        break missingId;
      }

      id = R.id.ll_createguest_invitecard;
      LinearLayout llCreateguestInvitecard = ViewBindings.findChildViewById(rootView, id);
      if (llCreateguestInvitecard == null) {
        break missingId;
      }

      id = R.id.ll_createguest_invitecard_body;
      LinearLayout llCreateguestInvitecardBody = ViewBindings.findChildViewById(rootView, id);
      if (llCreateguestInvitecardBody == null) {
        break missingId;
      }

      id = R.id.ll_createguest_join;
      LinearLayout llCreateguestJoin = ViewBindings.findChildViewById(rootView, id);
      if (llCreateguestJoin == null) {
        break missingId;
      }

      id = R.id.ll_createguest_name;
      LinearLayout llCreateguestName = ViewBindings.findChildViewById(rootView, id);
      if (llCreateguestName == null) {
        break missingId;
      }

      id = R.id.ll_createguest_note;
      LinearLayout llCreateguestNote = ViewBindings.findChildViewById(rootView, id);
      if (llCreateguestNote == null) {
        break missingId;
      }

      id = R.id.ll_createguest_participants;
      LinearLayout llCreateguestParticipants = ViewBindings.findChildViewById(rootView, id);
      if (llCreateguestParticipants == null) {
        break missingId;
      }

      id = R.id.ll_createguest_phone;
      LinearLayout llCreateguestPhone = ViewBindings.findChildViewById(rootView, id);
      if (llCreateguestPhone == null) {
        break missingId;
      }

      // CheckedTextView and EditText both extend TextView, so a view of either type placed under
      // one of these tv_ IDs would still pass the cast.
      id = R.id.tv_createguest_checkin;
      TextView tvCreateguestCheckin = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateguestCheckin == null) {
        break missingId;
      }

      id = R.id.tv_createguest_children;
      TextView tvCreateguestChildren = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateguestChildren == null) {
        break missingId;
      }

      id = R.id.tv_createguest_foraging;
      TextView tvCreateguestForaging = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateguestForaging == null) {
        break missingId;
      }

      id = R.id.tv_createguest_gift;
      TextView tvCreateguestGift = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateguestGift == null) {
        break missingId;
      }

      id = R.id.tv_createguest_guest;
      TextView tvCreateguestGuest = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateguestGuest == null) {
        break missingId;
      }

      id = R.id.tv_createguest_invitecard;
      TextView tvCreateguestInvitecard = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateguestInvitecard == null) {
        break missingId;
      }

      id = R.id.tv_createguest_join;
      TextView tvCreateguestJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateguestJoin == null) {
        break missingId;
      }

      id = R.id.tv_createguest_name;
      TextView tvCreateguestName = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateguestName == null) {
        break missingId;
      }

      id = R.id.tv_createguest_note;
      TextView tvCreateguestNote = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateguestNote == null) {
        break missingId;
      }

      id = R.id.tv_createguest_participants;
      TextView tvCreateguestParticipants = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateguestParticipants == null) {
        break missingId;
      }

      id = R.id.tv_createguest_phone;
      TextView tvCreateguestPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateguestPhone == null) {
        break missingId;
      }

      id = R.id.tv_createguest_realation;
      TextView tvCreateguestRealation = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateguestRealation == null) {
        break missingId;
      }

      // The save control is as mandatory as every other view: a layout without tv_createguest_save
      // cannot be bound at all, and bind throws instead.
      id = R.id.tv_createguest_save;
      TextView tvCreateguestSave = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateguestSave == null) {
        break missingId;
      }

      id = R.id.tv_createguest_vegetarian;
      TextView tvCreateguestVegetarian = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateguestVegetarian == null) {
        break missingId;
      }

      // Reached only after all 41 lookups succeed. The cast of rootView to RelativeLayout happens
      // here, after the child lookups, so a wrong root class is found last. Argument order must
      // match the constructor's parameter order.
      return new ActivityCreateguestBinding((RelativeLayout) rootView, ctvCreateguestCheckinNo,
          ctvCreateguestCheckinYes, ctvCreateguestInvitecardNo, ctvCreateguestInvitecardYes,
          ctvCreateguestJoinNo, ctvCreateguestJoinYes, etCreateguestAddress, etCreateguestChildren,
          etCreateguestEmail, etCreateguestForaging, etCreateguestGift, etCreateguestName,
          etCreateguestNote, etCreateguestPhone, etCreateguestRealation1, etCreateguestRealation2,
          etCreateguestVegetarian, hbCreateguest, llCreateguestCheckin, llCreateguestGift,
          llCreateguestInvitecard, llCreateguestInvitecardBody, llCreateguestJoin, llCreateguestName,
          llCreateguestNote, llCreateguestParticipants, llCreateguestPhone, tvCreateguestCheckin,
          tvCreateguestChildren, tvCreateguestForaging, tvCreateguestGift, tvCreateguestGuest,
          tvCreateguestInvitecard, tvCreateguestJoin, tvCreateguestName, tvCreateguestNote,
          tvCreateguestParticipants, tvCreateguestPhone, tvCreateguestRealation, tvCreateguestSave,
          tvCreateguestVegetarian);
    }
    // getResourceName turns the int ID into its full package:type/entry name; for example, a
    // missing tv_createguest_save produces a name ending in id/tv_createguest_save.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException whose message carries that resource name, so a crash report
    // shows which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
