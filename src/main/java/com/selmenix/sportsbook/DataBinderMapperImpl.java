/*
 * Turns layout resource ids into the binding objects for those layouts, following the AndroidX
 * data binding DataBinderMapper contract. A static table gives each known R.layout id a local
 * number from 1 to 60. getDataBinder uses that number to pick a case, checks that the root view's
 * tag names the same layout, and then builds the matching binding from the component and view it
 * was given. Layouts not in the table yield null, and collectDependencies returns two more mappers
 * for the caller to consult. The table and the switch cases share the same numbers, so a new
 * layout needs an entry in both places.
 */
package com.selmenix.sportsbook;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selmenix.Wynn.R;
import com.selmenix.sportsbook.databinding.AccountEntityItemBindingImpl;
import com.selmenix.sportsbook.databinding.AccountRowBindingImpl;
import com.selmenix.sportsbook.databinding.AvailableAccountItemBindingImpl;
import com.selmenix.sportsbook.databinding.BankEntityItemBindingImpl;
import com.selmenix.sportsbook.databinding.BetslipItemBindingImpl;
import com.selmenix.sportsbook.databinding.CheckBoxItemBindingImpl;
import com.selmenix.sportsbook.databinding.CheckableItemBindingImpl;
import com.selmenix.sportsbook.databinding.ContactBindingImpl;
import com.selmenix.sportsbook.databinding.ContactUsBinding;
import com.selmenix.sportsbook.databinding.CoreListItemOptionBinding;
import com.selmenix.sportsbook.databinding.CoreWidgetSelectionBinding;
import com.selmenix.sportsbook.databinding.DepositBindingImpl;
import com.selmenix.sportsbook.databinding.DepositFragmentBindingImpl;
import com.selmenix.sportsbook.databinding.DepositFundsBinding;
import com.selmenix.sportsbook.databinding.DepositSucceedBindingImpl;
import com.selmenix.sportsbook.databinding.EnrollAccountBindingImpl;
import com.selmenix.sportsbook.databinding.EnrollAccountItemBindingImpl;
import com.selmenix.sportsbook.databinding.EnrollBindingImpl;
import com.selmenix.sportsbook.databinding.EnrollFragmentBindingImpl;
import com.selmenix.sportsbook.databinding.EnrollIntroBindingImpl;
import com.selmenix.sportsbook.databinding.EnrollIntroTermsBindingImpl;
import com.selmenix.sportsbook.databinding.EnrollTermsBindingImpl;
import com.selmenix.sportsbook.databinding.FragmentInstadebitLoginBindingImpl;
import com.selmenix.sportsbook.databinding.FragmentInstadebitWithdrawBindingImpl;
import com.selmenix.sportsbook.databinding.FundBindingImpl;
import com.selmenix.sportsbook.databinding.GlobalPaymentCreditBindingImpl;
import com.selmenix.sportsbook.databinding.GlobalPaymentDepositBindingImpl;
import com.selmenix.sportsbook.databinding.GlobalPaymentEntitySelectionBindingImpl;
import com.selmenix.sportsbook.databinding.HelpFragmentBindingImpl;
import com.selmenix.sportsbook.databinding.ImageBinding;
import com.selmenix.sportsbook.databinding.IconTextBinding;
import com.selmenix.sportsbook.databinding.InstadebitDepositBinding;
import com.selmenix.sportsbook.databinding.IntroFragmentBindingImpl;
import com.selmenix.sportsbook.databinding.ListItemHomescreenGalleryItemBinding;
import com.selmenix.sportsbook.databinding.ListWithHeaderBinding;
import com.selmenix.sportsbook.databinding.ListWithHeaderBindingImpl;
import com.selmenix.sportsbook.databinding.ModuleSelectorBindingImpl;
import com.selmenix.sportsbook.databinding.PaymentBindingImpl;
import com.selmenix.sportsbook.databinding.PaymentGatewayItemBindingImpl;
import com.selmenix.sportsbook.databinding.PaymentSelectorBindingImpl;
import com.selmenix.sportsbook.databinding.PaymentSelectorItemBinding;
import com.selmenix.sportsbook.databinding.PaymentSuccessBindingImpl;
import com.selmenix.sportsbook.databinding.PersonalEnrollBinding;
import com.selmenix.sportsbook.databinding.SimpleSlidingBinding;
import com.selmenix.sportsbook.databinding.SlidingBinding;
import com.selmenix.sportsbook.databinding.SlidingLayoutBinding;
import com.selmenix.sportsbook.databinding.SpinnerFormBindingImpl;
import com.selmenix.sportsbook.databinding.ScrollFormBindingImpl;
import com.selmenix.sportsbook.databinding.StartupCheckItemBindingImpl;
import com.selmenix.sportsbook.databinding.SuccessFragmentBindingImpl;
import com.selmenix.sportsbook.databinding.SupportBindingImpl;
import com.selmenix.sportsbook.databinding.TextFieldBinding;
import com.selmenix.sportsbook.databinding.TitleBarBindingImpl;
import com.selmenix.sportsbook.databinding.TransactionDetailsBindingImpl;
import com.selmenix.sportsbook.databinding.TransactionListBindingImpl;
import com.selmenix.sportsbook.databinding.TransferFundsBindingImpl;
import com.selmenix.sportsbook.databinding.VerificationPassedBindingImpl;
import com.selmenix.sportsbook.databinding.VerifyAccountBindingImpl;
import com.selmenix.sportsbook.databinding.VerifyAccountWarningBindingImpl;
import com.selmenix.sportsbook.databinding.ViewPagerIndicatorBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state of its own. Every lookup reads the shared static table, so results do
 * not depend on which instance is used or on the order of calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are R.layout resource ids and values are the local numbers that getDataBinder switches
   * on. No entry has the value 0, because SparseIntArray.get returns 0 for a missing key and both
   * getDataBinder methods read 0 as "not handled here". The initial capacity of 60 matches the
   * number of entries put in the static block.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(60);

  static {
    // Runs once when the class loads, before any getDataBinder call can read the table. The
    // numbers run from 1 to 60 with no gaps, in alphabetical order of layout name. A new layout
    // needs a put here and a case with the same number below; otherwise it falls through to a null
    // result.
    layoutIds.put(R.layout.activity_new_transaction_details, 1);
    layoutIds.put(R.layout.activity_payment_gateway_list, 2);
    layoutIds.put(R.layout.activity_withdraw_funds, 3);
    layoutIds.put(R.layout.bet_slip_item, 4);
    layoutIds.put(R.layout.contact, 5);
    layoutIds.put(R.layout.core_activity_registration, 6);
    layoutIds.put(R.layout.core_fragment_help, 7);
    layoutIds.put(R.layout.core_fragment_success, 8);
    layoutIds.put(R.layout.core_list_item_option, 9);
    layoutIds.put(R.layout.core_widget_checkbox, 10);
    layoutIds.put(R.layout.core_widget_click_cover, 11);
    layoutIds.put(R.layout.core_widget_edittext, 12);
    layoutIds.put(R.layout.core_widget_header, 13);
    layoutIds.put(R.layout.core_widget_link, 14);
    layoutIds.put(R.layout.core_widget_selection, 15);
    layoutIds.put(R.layout.core_widget_spinner, 16);
    layoutIds.put(R.layout.global_payment_activity, 17);
    layoutIds.put(R.layout.global_payment_fragment_accounts, 18);
    layoutIds.put(R.layout.global_payment_fragment_contact_details, 19);
    layoutIds.put(R.layout.global_payment_fragment_credit, 20);
    layoutIds.put(R.layout.global_payment_fragment_deposit, 21);
    layoutIds.put(R.layout.global_payment_fragment_deposit_entity_selection, 22);
    layoutIds.put(R.layout.global_payment_fragment_deposit_succeed, 23);
    layoutIds.put(R.layout.global_payment_fragment_intro, 24);
    layoutIds.put(R.layout.global_payment_fragment_sign_up, 25);
    layoutIds.put(R.layout.global_payment_fragment_verification_passed, 26);
    layoutIds.put(R.layout.global_payment_fragment_verify_account, 27);
    layoutIds.put(R.layout.global_payment_list_item_account_entity, 28);
    layoutIds.put(R.layout.global_payment_list_item_bank_entity, 29);
    layoutIds.put(R.layout.global_payment_list_item_enroll_account, 30);
    layoutIds.put(R.layout.instadebit_activity_deposit, 31);
    layoutIds.put(R.layout.instadebit_activity_withdraw, 32);
    layoutIds.put(R.layout.instadebit_fragment_deposit, 33);
    layoutIds.put(R.layout.instadebit_fragment_help, 34);
    layoutIds.put(R.layout.instadebit_fragment_login, 35);
    layoutIds.put(R.layout.instadebit_fragment_withdraw, 36);
    layoutIds.put(R.layout.list_item_homescreen_gallery_item, 37);
    layoutIds.put(R.layout.list_item_payment_gateway, 38);
    layoutIds.put(R.layout.module_selector, 39);
    // Entries for layouts sharing a name prefix sit next to each other only because of the
    // alphabetical ordering. The numbers carry no grouping by feature, so they must not be read as
    // categories.
    layoutIds.put(R.layout.playplus_activity_enroll, 40);
    layoutIds.put(R.layout.playplus_activity_fund, 41);
    layoutIds.put(R.layout.playplus_activity_payment, 42);
    layoutIds.put(R.layout.playplus_activity_payment_entity_selector, 43);
    layoutIds.put(R.layout.playplus_activity_payment_succeed, 44);
    layoutIds.put(R.layout.playplus_activity_support, 45);
    layoutIds.put(R.layout.playplus_fragment_enroll_account, 46);
    layoutIds.put(R.layout.playplus_fragment_enroll_finish, 47);
    layoutIds.put(R.layout.playplus_fragment_enroll_intro, 48);
    layoutIds.put(R.layout.playplus_fragment_enroll_personal_details, 49);
    layoutIds.put(R.layout.playplus_fragment_enroll_terms, 50);
    // From this entry on, numbers fall into the second dispatch group. (51 - 1) / 50 = 1, while 50
    // gives (50 - 1) / 50 = 0 and stays in the first group.
    layoutIds.put(R.layout.playplus_list_item_enroll_account, 51);
    layoutIds.put(R.layout.playplus_list_item_entity, 52);
    layoutIds.put(R.layout.pnm_activity_account_selection, 53);
    layoutIds.put(R.layout.pnm_activity_support, 54);
    layoutIds.put(R.layout.pnm_activity_user_birthyear, 55);
    layoutIds.put(R.layout.pnm_list_item_available_account, 56);
    layoutIds.put(R.layout.sports_activity_app_startup, 57);
    layoutIds.put(R.layout.sports_viewpager_item_app_startup_check, 58);
    layoutIds.put(R.layout.wallet_list_item_transactions_details, 59);
    // 60 is the highest number in use and gives (60 - 1) / 50 = 1. Numbers up to 100 would also go
    // to the second outer case, but each one still needs its own inner case there.
    layoutIds.put(R.layout.window_title_binding, 60);
  }

  /**
   * Builds the binding for a layout with a single root view. The layout id is first looked up in
   * layoutIds, and a layout not in the table returns null without the view being touched. For a
   * known layout, the view must carry a tag equal to layout/<name>_0 for that exact layout. A
   * missing tag and a mismatched tag both throw rather than produce a binding.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
    // SparseIntArray.get gives 0 for any id that was never put in the static block. The check
    // below turns that 0 into the null result.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Every stored value is at least 1, so any positive result means the id is in the table and
    // one of the cases below should match.
    if (localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be handled here. Views of other layouts
      // therefore never need a tag for this method to return null.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails at once with a RuntimeException. It is not
      // reported as null the way an unknown layout is.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are dispatched in groups of 50
      final int imod50 = (localizedLayoutId - 1) / 50;
      // An outer switch on the group wraps an inner switch on the number, which keeps each inner
      // switch to at most 50 cases. Only groups 0 and 1 exist, because the table stops at 60.
      switch(imod50) {
        // Group 0 covers numbers 1 to 50, and each of them has an inner case below.
        case  0: {
          // Each case follows the same pattern. It compares the tag by calling equals on the
          // string literal, so a tag that is not a String just fails the match instead of throwing
          // a cast error. It then builds the binding with the mapper and view passed into this
          // method.
          switch(localizedLayoutId) {
            case  1: {
              // The _0 suffix is part of the expected string. A tag with any other suffix or
              // layout name fails this test and reaches the throw below.
              if ("layout/activity_new_transaction_details_0".equals(tag)) {
                // Which binding class serves a layout is decided by this line alone, and the class
                // name need not echo the layout name. Here, activity_new_transaction_details gets
                // a TransactionListBindingImpl.
                return new TransactionListBindingImpl(mapper, view);
              }
              // The message includes the received tag, so a view whose tag names some other layout
              // can be traced from the exception. It covers only a wrong tag, since a missing tag
              // was already rejected above.
              throw new IllegalArgumentException("The tag for activity_new_transaction_details is invalid. Received: " + tag);
            }
            case  2: {
              if ("layout/activity_payment_gateway_list_0".equals(tag)) {
                // Cases 2 and 3 return different classes: ListWithHeaderBinding here and
                // ListWithHeaderBindingImpl in case 3. Editing one of these lines changes only its
                // own layout.
                return new ListWithHeaderBinding(mapper, view);
              }
              throw new IllegalArgumentException("The tag for activity_payment_gateway_list is invalid. Received: " + tag);
            }
            case  3: {
              if ("layout/activity_withdraw_funds_0".equals(tag)) {
                return new ListWithHeaderBindingImpl(mapper, view);
              }
              throw new IllegalArgumentException("The tag for activity_withdraw_funds is invalid. Received: " + tag);
            }
            case  4: {
              if ("layout/bet_slip_item_0".equals(tag)) {
                return new BetslipItemBindingImpl(mapper, view);
              }
              throw new IllegalArgumentException("The tag for bet_slip_item is invalid. Received: " + tag);
            }
            case  5: {
              if ("layout/contact_0".equals(tag)) {
                return new ContactBindingImpl(mapper, view);
              }
              throw new IllegalArgumentException("The tag for contact is invalid. Received: " + tag);
            }
            case  6: {
              if ("layout/core_activity_registration_0".equals(tag)) {
                return new ScrollFormBindingImpl(mapper, view);
              }
              throw new IllegalArgumentException("The tag for core_activity_registration is invalid. Received: " + tag);
            }
            case  7: {
              if ("layout/core_fragment_help_0".equals(tag)) {
                return new HelpFragmentBindingImpl(mapper, view);
              }
              throw new IllegalArgumentException("The tag for core_fragment_help is invalid. Received: " + tag);
            }
            case  8: {
              if ("layout/core_fragment_success_0".equals(tag)) {
                return new SuccessFragmentBindingImpl(mapper, view);
              }
              throw new IllegalArgumentException("The tag for core_fragment_success is invalid. Received: " + tag);
            }
            case  9: {
              if ("layout/core_list_item_option_0".equals(tag)) {
                return new CoreListItemOptionBinding(mapper, view);
              }
              throw new IllegalArgumentException("The tag for core_list_item_option is invalid. Received: " + tag);
            }
            case  10: {
              if ("layout/core_widget_checkbox_0".equals(tag)) {
                return new CheckBoxItemBindingImpl(mapper, view);
              }
              throw new IllegalArgumentException("The tag for core_widget_checkbox is invalid. Received: " + tag);
            }
            case  11: {
              if ("layout/core_widget_click_cover_0".equals(tag)) {
                return new ImageBinding(mapper, view);
              }
              throw new IllegalArgumentException("The tag for core_widget_click_cover is invalid. Received: " + tag);
            }
            case  12: {
              if ("layout/core_widget_edittext_0".equals(tag)) {
                return new TextFieldBinding(mapper, view);
              }
              throw new IllegalArgumentException("The tag for core_widget_edittext is invalid. Received: " + tag);
            }
            case  13: {
              if ("layout/core_widget_header_0".equals(tag)) {
                return new IconTextBinding(mapper, view);
              }
              throw new IllegalArgumentException("The tag for core_widget_header is invalid. Received: " + tag);
            }
            case  14: {
              if ("layout/core_widget_link_0".equals(tag)) {
                return new CheckableItemBindingImpl(mapper, view);
              }
              throw new IllegalArgumentException("The tag for core_widget_link is invalid. Received: " + tag);
            }
            case  15: {
              if ("layout/core_widget_selection_0".equals(tag)) {
                return new CoreWidgetSelectionBinding(mapper, view);
              }
              throw new IllegalArgumentException("The tag for core_widget_selection is invalid. Received: " + tag);
            }
            case  16: {
              if ("layout/core_widget_spinner_0".equals(tag)) {
                return new SpinnerFormBindingImpl(mapper, view);
              }
              throw new IllegalArgumentException("The tag for core_widget_spinner is invalid. Received: " + tag);
            }
            case  17: {
              if ("layout/global_payment_activity_0".equals(tag)) {
                return new SlidingLayoutBinding(mapper, view);
              }
              throw new IllegalArgumentException("The tag for global_payment_activity is invalid. Received: " + tag);
            }
            case  18: {
              if ("layout/global_payment_fragment_accounts_0".equals(tag)) {
                return new EnrollFragmentBindingImpl(mapper, view);
              }
              throw new IllegalArgumentException("The tag for global_payment_fragment_accounts is invalid. Received: " + tag);
            }
            case  19: {
              if ("layout/global_payment_fragment_contact_details_0".equals(tag)) {
                return new GlobalPaymentCreditBindingImpl(mapper, view);
              }
              throw new IllegalArgumentException("The tag for global_payment_fragment_contact_details is invalid. Received: " + tag);
            }
            case  20: {
              if ("layout/global_payment_fragment_credit_0".equals(tag)) {
                return new DepositFragmentBindingImpl(mapper, view);
              }
              throw new IllegalArgumentException("The tag for global_payment_fragment_credit is invalid. Received: " + tag);
            }
            case  21: {
              if ("layout/global_payment_fragment_deposit_0".equals(tag)) {
                return new GlobalPaymentDepositBindingImpl(mapper, view);
              }
              throw new IllegalArgumentException("The tag for global_payment_fragment_deposit is invalid. Received: " + tag);
            }
            case  22: {
              if ("layout/global_payment_fragment_deposit_entity_selection_0".equals(tag)) {
                return new GlobalPaymentEntitySelectionBindingImpl(mapper, view);
              }
              throw new IllegalArgumentException("The tag for global_payment_fragment_deposit_entity_selection is invalid. Received: " + tag);
            }
            case  23: {
              if ("layout/global_payment_fragment_deposit_succeed_0".equals(tag)) {
                return new DepositSucceedBindingImpl(mapper, view);
              }
              throw new IllegalArgumentException("The tag for global_payment_fragment_deposit_succeed is invalid. Received: " + tag);
            }
            case  24: {
              if ("layout/global_payment_fragment_intro_0".equals(tag)) {
                return new IntroFragmentBindingImpl(mapper, view);
              }
              throw new IllegalArgumentException("The tag for global_payment_fragment_intro is invalid. Received: " + tag);
            }
            case  25: {
              if ("layout/global_payment_fragment_sign_up_0".equals(tag)) {
                return new VerifyAccountWarningBindingImpl(mapper, view);
              }
              throw new IllegalArgumentException("The tag for global_payment_fragment_sign_up is invalid. Received: " + tag);
            }
            case  26: {
              if ("layout/global_payment_fragment_verification_passed_0".equals(tag)) {
                return new VerificationPassedBindingImpl(mapper, view);
              }
              throw new IllegalArgumentException("The tag for global_payment_fragment_verification_passed is invalid. Received: " + tag);
            }
            case  27: {
              if ("layout/global_payment_fragment_verify_account_0".equals(tag)) {
                return new VerifyAccountBindingImpl(mapper, view);
              }
              throw new IllegalArgumentException("The tag for global_payment_fragment_verify_account is invalid. Received: " + tag);
            }
            case  28: {
              if ("layout/global_payment_list_item_account_entity_0".equals(tag)) {
                return new AccountEntityItemBindingImpl(mapper, view);
              }
              throw new IllegalArgumentException("The tag for global_payment_list_item_account_entity is invalid. Received: " + tag);
            }
            case  29: {
              if ("layout/global_payment_list_item_bank_entity_0".equals(tag)) {
                return new BankEntityItemBindingImpl(mapper, view);
              }
              throw new IllegalArgumentException("The tag for global_payment_list_item_bank_entity is invalid. Received: " + tag);
            }
            case  30: {
              if ("layout/global_payment_list_item_enroll_account_0".equals(tag)) {
                return new AccountRowBindingImpl(mapper, view);
              }
              throw new IllegalArgumentException("The tag for global_payment_list_item_enroll_account is invalid. Received: " + tag);
            }
            case  31: {
              if ("layout/instadebit_activity_deposit_0".equals(tag)) {
                return new SimpleSlidingBinding(mapper, view);
              }
              throw new IllegalArgumentException("The tag for instadebit_activity_deposit is invalid. Received: " + tag);
            }
            case  32: {
              if ("layout/instadebit_activity_withdraw_0".equals(tag)) {
                return new SlidingBinding(mapper, view);
              }
              throw new IllegalArgumentException("The tag for instadebit_activity_withdraw is invalid. Received: " + tag);
            }
            case  33: {
              if ("layout/instadebit_fragment_deposit_0".equals(tag)) {
                return new DepositBindingImpl(mapper, view);
              }
              throw new IllegalArgumentException("The tag for instadebit_fragment_deposit is invalid. Received: " + tag);
            }
            case  34: {
              if ("layout/instadebit_fragment_help_0".equals(tag)) {
                return new InstadebitDepositBinding(mapper, view);
              }
              throw new IllegalArgumentException("The tag for instadebit_fragment_help is invalid. Received: " + tag);
            }
            case  35: {
              if ("layout/instadebit_fragment_login_0".equals(tag)) {
                return new FragmentInstadebitLoginBindingImpl(mapper, view);
              }
              throw new IllegalArgumentException("The tag for instadebit_fragment_login is invalid. Received: " + tag);
            }
            case  36: {
              if ("layout/instadebit_fragment_withdraw_0".equals(tag)) {
                return new FragmentInstadebitWithdrawBindingImpl(mapper, view);
              }
              throw new IllegalArgumentException("The tag for instadebit_fragment_withdraw is invalid. Received: " + tag);
            }
            case  37: {
              if ("layout/list_item_homescreen_gallery_item_0".equals(tag)) {
                return new ListItemHomescreenGalleryItemBinding(mapper, view);
              }
              throw new IllegalArgumentException("The tag for list_item_homescreen_gallery_item is invalid. Received: " + tag);
            }
            case  38: {
              if ("layout/list_item_payment_gateway_0".equals(tag)) {
                return new PaymentGatewayItemBindingImpl(mapper, view);
              }
              throw new IllegalArgumentException("The tag for list_item_payment_gateway is invalid. Received: " + tag);
            }
            case  39: {
              if ("layout/module_selector_0".equals(tag)) {
                return new ModuleSelectorBindingImpl(mapper, view);
              }
              throw new IllegalArgumentException("The tag for module_selector is invalid. Received: " + tag);
            }
            case  40: {
              if ("layout/playplus_activity_enroll_0".equals(tag)) {
                return new EnrollBindingImpl(mapper, view);
              }
              throw new IllegalArgumentException("The tag for playplus_activity_enroll is invalid. Received: " + tag);
            }
            case  41: {
              if ("layout/playplus_activity_fund_0".equals(tag)) {
                return new FundBindingImpl(mapper, view);
              }
              throw new IllegalArgumentException("The tag for playplus_activity_fund is invalid. Received: " + tag);
            }
            case  42: {
              if ("layout/playplus_activity_payment_0".equals(tag)) {
                return new PaymentBindingImpl(mapper, view);
              }
              throw new IllegalArgumentException("The tag for playplus_activity_payment is invalid. Received: " + tag);
            }
            case  43: {
              if ("layout/playplus_activity_payment_entity_selector_0".equals(tag)) {
                return new PaymentSelectorBindingImpl(mapper, view);
              }
              throw new IllegalArgumentException("The tag for playplus_activity_payment_entity_selector is invalid. Received: " + tag);
            }
            case  44: {
              if ("layout/playplus_activity_payment_succeed_0".equals(tag)) {
                return new PaymentSuccessBindingImpl(mapper, view);
              }
              throw new IllegalArgumentException("The tag for playplus_activity_payment_succeed is invalid. Received: " + tag);
            }
            case  45: {
              if ("layout/playplus_activity_support_0".equals(tag)) {
                return new SupportBindingImpl(mapper, view);
              }
              throw new IllegalArgumentException("The tag for playplus_activity_support is invalid. Received: " + tag);
            }
            case  46: {
              if ("layout/playplus_fragment_enroll_account_0".equals(tag)) {
                return new EnrollAccountBindingImpl(mapper, view);
              }
              throw new IllegalArgumentException("The tag for playplus_fragment_enroll_account is invalid. Received: " + tag);
            }
            case  47: {
              if ("layout/playplus_fragment_enroll_finish_0".equals(tag)) {
                return new EnrollIntroTermsBindingImpl(mapper, view);
              }
              throw new IllegalArgumentException("The tag for playplus_fragment_enroll_finish is invalid. Received: " + tag);
            }
            case  48: {
              if ("layout/playplus_fragment_enroll_intro_0".equals(tag)) {
                return new EnrollIntroBindingImpl(mapper, view);
              }
              throw new IllegalArgumentException("The tag for playplus_fragment_enroll_intro is invalid. Received: " + tag);
            }
            case  49: {
              if ("layout/playplus_fragment_enroll_personal_details_0".equals(tag)) {
                // Several cases, this one among them, build a class without the Impl suffix. Every
                // case passes the same two arguments, so the class named only decides which
                // constructor runs.
                return new PersonalEnrollBinding(mapper, view);
              }
              throw new IllegalArgumentException("The tag for playplus_fragment_enroll_personal_details is invalid. Received: " + tag);
            }
            case  50: {
              if ("layout/playplus_fragment_enroll_terms_0".equals(tag)) {
                return new EnrollTermsBindingImpl(mapper, view);
              }
              throw new IllegalArgumentException("The tag for playplus_fragment_enroll_terms is invalid. Received: " + tag);
            }
          }
          // Reached only when a number in group 0 has no inner case. Every number from 1 to 50 has
          // one, so the current table never leads here; if it did, the method would go on to the
          // final return null.
          break;
        }
        // Numbers 51 to 60 arrive here. Any number from 61 to 100 would also arrive here, reach
        // the break below and return null until a case is added for it.
        case  1: {
          switch(localizedLayoutId) {
            // Uses the same tag check and construction as the first group. Each expected tag
            // string names the layout that the static block gave this case's number.
            case  51: {
              if ("layout/playplus_list_item_enroll_account_0".equals(tag)) {
                return new EnrollAccountItemBindingImpl(mapper, view);
              }
              throw new IllegalArgumentException("The tag for playplus_list_item_enroll_account is invalid. Received: " + tag);
            }
            case  52: {
              if ("layout/playplus_list_item_entity_0".equals(tag)) {
                return new PaymentSelectorItemBinding(mapper, view);
              }
              throw new IllegalArgumentException("The tag for playplus_list_item_entity is invalid. Received: " + tag);
            }
            case  53: {
              if ("layout/pnm_activity_account_selection_0".equals(tag)) {
                return new DepositFundsBinding(mapper, view);
              }
              throw new IllegalArgumentException("The tag for pnm_activity_account_selection is invalid. Received: " + tag);
            }
            case  54: {
              if ("layout/pnm_activity_support_0".equals(tag)) {
                return new ContactUsBinding(mapper, view);
              }
              throw new IllegalArgumentException("The tag for pnm_activity_support is invalid. Received: " + tag);
            }
            case  55: {
              if ("layout/pnm_activity_user_birthyear_0".equals(tag)) {
                return new TransferFundsBindingImpl(mapper, view);
              }
              throw new IllegalArgumentException("The tag for pnm_activity_user_birthyear is invalid. Received: " + tag);
            }
            case  56: {
              if ("layout/pnm_list_item_available_account_0".equals(tag)) {
                return new AvailableAccountItemBindingImpl(mapper, view);
              }
              throw new IllegalArgumentException("The tag for pnm_list_item_available_account is invalid. Received: " + tag);
            }
            case  57: {
              if ("layout/sports_activity_app_startup_0".equals(tag)) {
                return new ViewPagerIndicatorBindingImpl(mapper, view);
              }
              throw new IllegalArgumentException("The tag for sports_activity_app_startup is invalid. Received: " + tag);
            }
            case  58: {
              if ("layout/sports_viewpager_item_app_startup_check_0".equals(tag)) {
                return new StartupCheckItemBindingImpl(mapper, view);
              }
              throw new IllegalArgumentException("The tag for sports_viewpager_item_app_startup_check is invalid. Received: " + tag);
            }
            case  59: {
              if ("layout/wallet_list_item_transactions_details_0".equals(tag)) {
                return new TransactionDetailsBindingImpl(mapper, view);
              }
              throw new IllegalArgumentException("The tag for wallet_list_item_transactions_details is invalid. Received: " + tag);
            }
            case  60: {
              if ("layout/window_title_binding_0".equals(tag)) {
                return new TitleBarBindingImpl(mapper, view);
              }
              throw new IllegalArgumentException("The tag for window_title_binding is invalid. Received: " + tag);
            }
          }
          // As in the first group, this break leads to the final null return for any number
          // without a case.
          break;
        }
      }
    }
    // Returned when the layout id is not in layoutIds, and when a known number has no inner case.
    // In both situations the caller gets no binding rather than an exception.
    return null;
  }

  /**
   * Variant for a layout with several root views, passed as an array. It returns null for a null
   * or empty array and for any layout id not in the table. For a layout in the table, it checks
   * only that the first view has a tag, throwing if not, and then returns null, because this
   * method has no cases for any of the 60 layouts.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
    // Checked before views[0] is read, since indexing would throw on a null reference or an empty
    // array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method, where 0 means the layout is not in the table.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are never examined.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for every table entry once the tag check passes. Callers therefore get null from
    // this method for every layout listed in layoutIds.
    return null;
  }

  /**
   * Returns the further mappers that handle layouts outside layoutIds. Each call builds a new list
   * holding new mapper instances, and the list always has exactly two entries.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 2 matches the two add calls that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Both entries use full package names because their simple name, DataBinderMapperImpl, is the
    // same as this class's name. Without the package, the name would refer to this class itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Added second, so it follows the library mapper in the returned list.
    result.add(new com.selmenix.customviews.DataBinderMapperImpl());
    // The caller receives a freshly built ArrayList, typed as List, so changes a caller makes to
    // it do not carry over to later calls.
    return result;
  }
}
