/*
 * Maps each layout resource of this module to its typed ViewDataBinding class, so that inflating
 * one of these layouts gives back the matching binding object. A static SparseIntArray turns every
 * R.layout id into a small local index from 1 to 127, and getDataBinder switches on that index,
 * checks that the root view's tag names the same layout, and constructs the binding with the
 * component and view it was given. An id that is not in the table reads back as 0 and yields null,
 * and collectDependencies returns the other mappers that can answer for such ids. getLayoutId and
 * convertBrIdToString do reverse lookups through the InnerLayoutIdLookup and InnerBrLookup tables.
 * All state is static, and the shown code writes it only once, during class initialisation, so
 * every later call only reads it.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance fields: every method reads the static tables, so all instances behave the same
 * and creating one is cheap, much as collectDependencies creates a new instance of each of the
 * other mappers on every call.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder reads 0 as "not a layout of this module"; a layout given index 0 could never be
   * bound.
   */
  private static final int LAYOUT_PNACTIVITYADDCUSTOMTOKEN = 1;

  /**
   * Each index is the value of exactly one put in the static block and the label of exactly one
   * case in getDataBinder. Adding a layout needs all three pieces, a constant, a put and a case,
   * or its id resolves to an index that no switch handles and getDataBinder returns null for it.
   */
  private static final int LAYOUT_PNACTIVITYADDRESSBOOK = 2;

  /**
   * The indices follow ascending order of the layout names, activity layouts first, then batch,
   * dialog, fragment, item, switch and view layouts (pn_fragment_binance_not_install, joined later,
   * takes 127); the numbers carry no other meaning, and their
   * only effect is which of the three switch blocks holds each case.
   */
  private static final int LAYOUT_PNACTIVITYAPPEARENCE = 3;

  private static final int LAYOUT_PNACTIVITYBRIDGE = 4;

  private static final int LAYOUT_PNACTIVITYBRIDGEHISTORY = 5;

  private static final int LAYOUT_PNACTIVITYBRIDGEHISTORYDETAIL = 6;

  private static final int LAYOUT_PNACTIVITYBRIDGENETWORKCHOICE = 7;

  private static final int LAYOUT_PNACTIVITYBRIDGETOKENCHOICE = 8;

  private static final int LAYOUT_PNACTIVITYBROWSERSEARCH = 9;

  private static final int LAYOUT_PNACTIVITYCOMMONDIALOG = 10;

  private static final int LAYOUT_PNACTIVITYCONNECTEDSITE = 11;

  private static final int LAYOUT_PNACTIVITYCURRENCY = 12;

  /**
   * Index 12, pn_activity_currency, is distinct from index 96, pn_item_currency; the two share a
   * name stem, but each has its own resource id, tag string and binding class, and they must not
   * be swapped.
   */
  private static final int LAYOUT_PNACTIVITYDEEPBROWSER = 13;

  private static final int LAYOUT_PNACTIVITYDEVELOPER = 14;

  private static final int LAYOUT_PNACTIVITYEXPERIMENTAL = 15;

  /**
   * Index 16 belongs to pn_activity_fragment_container_wallet_main, a separate layout from
   * pn_activity_wallet_main (28) and pn_fragment_wallet_main (72); all three end in wallet_main,
   * so when editing, match them by their full names.
   */
  private static final int LAYOUT_PNACTIVITYFRAGMENTCONTAINERWALLETMAIN = 16;

  private static final int LAYOUT_PNACTIVITYHIDDENTOKEN = 17;

  private static final int LAYOUT_PNACTIVITYLANGUAGE = 18;

  private static final int LAYOUT_PNACTIVITYMANAGEWALLET = 19;

  /**
   * pn_activity_new_address (20) and pn_dialog_new_address (42) are separate entries, each with
   * its own tag check; a dialog view passed with the activity's id fails the tag check and throws
   * rather than binding.
   */
  private static final int LAYOUT_PNACTIVITYNEWADDRESS = 20;

  private static final int LAYOUT_PNACTIVITYPRIVATEKEYLOGIN = 21;

  private static final int LAYOUT_PNACTIVITYPRIVATEKEYLOGINSELECTCHAIN = 22;

  private static final int LAYOUT_PNACTIVITYSCANQR = 23;

  private static final int LAYOUT_PNACTIVITYSETGAS = 24;

  private static final int LAYOUT_PNACTIVITYSETTING = 25;

  private static final int LAYOUT_PNACTIVITYSWAP = 26;

  private static final int LAYOUT_PNACTIVITYWALLETCHOICETOKENS = 27;

  private static final int LAYOUT_PNACTIVITYWALLETMAIN = 28;

  private static final int LAYOUT_PNACTIVITYWALLETNFTDETAIL = 29;

  private static final int LAYOUT_PNACTIVITYWALLETNFTMANAGE = 30;

  private static final int LAYOUT_PNACTIVITYWALLETSEARCHTOKENS = 31;

  private static final int LAYOUT_PNACTIVITYWALLETSEND = 32;

  private static final int LAYOUT_PNACTIVITYWALLETTOKENDETAIL = 33;

  /**
   * Indices 34 and 35 differ only by the _evm suffix in their layout names; each tag comparison is
   * exact, so a view from one of them passed with the other's id throws IllegalArgumentException.
   */
  private static final int LAYOUT_PNACTIVITYWALLETTOKENTRANSDETAIL = 34;

  private static final int LAYOUT_PNACTIVITYWALLETTOKENTRANSDETAILEVM = 35;

  private static final int LAYOUT_PNBATCHOPERATECONFIRMACTIVITY = 36;

  private static final int LAYOUT_PNBATCHSENDCHOICEACTIVITY = 37;

  private static final int LAYOUT_PNBATCHSENDNFTCHOICEFRAGMENT = 38;

  private static final int LAYOUT_PNBATCHSENDTOKENCHOICEFRAGMENT = 39;

  private static final int LAYOUT_PNDIALOGDISCONNECT = 40;

  private static final int LAYOUT_PNDIALOGFRAGMENTTOKENOPT = 41;

  private static final int LAYOUT_PNDIALOGNEWADDRESS = 42;

  private static final int LAYOUT_PNDIALOGNORMAL = 43;

  private static final int LAYOUT_PNFRAGMENTAADEPLOY = 44;

  private static final int LAYOUT_PNFRAGMENTAAFEECHOICE = 45;

  private static final int LAYOUT_PNFRAGMENTADDWALLET = 46;

  private static final int LAYOUT_PNFRAGMENTADDWALLETCHOOSE = 47;

  private static final int LAYOUT_PNFRAGMENTADDRESSBOOK = 48;

  private static final int LAYOUT_PNFRAGMENTADDRESSWALLET = 49;

  /**
   * Index 50 is the last one whose case lives in the first switch of getDataBinder; the indices
   * above it are handled in later blocks.
   */
  private static final int LAYOUT_PNFRAGMENTCHAINCHANGE = 50;

  /**
   * Index 51 opens the second switch block, which covers 51 to 100. Moving an index between blocks
   * does not change behaviour, because every block runs whenever the index is positive.
   */
  private static final int LAYOUT_PNFRAGMENTCHANGEWALLETNAME = 51;

  private static final int LAYOUT_PNFRAGMENTCHANGEWALLETNAMEEDIT = 52;

  private static final int LAYOUT_PNFRAGMENTCONNECTAPPROVE = 53;

  private static final int LAYOUT_PNFRAGMENTCONNECTSECONDADAPTER = 54;

  private static final int LAYOUT_PNFRAGMENTCONNECTSWITCHCHAIN = 55;

  private static final int LAYOUT_PNFRAGMENTDEEPBROWSER = 56;

  private static final int LAYOUT_PNFRAGMENTDEEPBROWSERERROR = 57;

  private static final int LAYOUT_PNFRAGMENTDELETEPRIVATEKEYCONFIRM = 58;

  private static final int LAYOUT_PNFRAGMENTEXPORTPRIVATEKEY = 59;

  private static final int LAYOUT_PNFRAGMENTLOGINOPT = 60;

  private static final int LAYOUT_PNFRAGMENTSWAP = 61;

  private static final int LAYOUT_PNFRAGMENTSWAPCHOICEDIALOG = 62;

  private static final int LAYOUT_PNFRAGMENTSWAPCONFIRMDIALOG = 63;

  private static final int LAYOUT_PNFRAGMENTSWAPTIPSDIALOG = 64;

  private static final int LAYOUT_PNFRAGMENTTRANSCONFIRM = 65;

  private static final int LAYOUT_PNFRAGMENTTRANSACTIONSUBMITTEDDIALOG = 66;

  private static final int LAYOUT_PNFRAGMENTWALLETACTIVITY = 67;

  private static final int LAYOUT_PNFRAGMENTWALLETCONNECTQR = 68;

  private static final int LAYOUT_PNFRAGMENTWALLETCONNECTTAB = 69;

  private static final int LAYOUT_PNFRAGMENTWALLETCONNECTWCWALLET = 70;

  private static final int LAYOUT_PNFRAGMENTWALLETEVMSEND = 71;

  private static final int LAYOUT_PNFRAGMENTWALLETMAIN = 72;

  private static final int LAYOUT_PNFRAGMENTWALLETMAINSKELETON = 73;

  private static final int LAYOUT_PNFRAGMENTWALLETNFTDETAILEVM = 74;

  private static final int LAYOUT_PNFRAGMENTWALLETNFTDETAILSENDEVM = 75;

  private static final int LAYOUT_PNFRAGMENTWALLETNFTDETAILSENDSOL = 76;

  private static final int LAYOUT_PNFRAGMENTWALLETNFTDETAILSOL = 77;

  private static final int LAYOUT_PNFRAGMENTWALLETNFTS = 78;

  private static final int LAYOUT_PNFRAGMENTWALLETRECEIVE = 79;

  private static final int LAYOUT_PNFRAGMENTWALLETSOLSEND = 80;

  private static final int LAYOUT_PNFRAGMENTWALLETTOKENDETAILEVM = 81;

  private static final int LAYOUT_PNFRAGMENTWALLETTOKENDETAILSOL = 82;

  private static final int LAYOUT_PNFRAGMENTWALLETTOKENTRANSFILTER = 83;

  private static final int LAYOUT_PNFRAGMENTWALLETTOKENS = 84;

  private static final int LAYOUT_PNFRAGMENTWALLETTOOL = 85;

  private static final int LAYOUT_PNITEMADDRESS = 86;

  private static final int LAYOUT_PNITEMAPPEARENCEFOLLOWSYSTEM = 87;

  private static final int LAYOUT_PNITEMAPPEARENCEUSERSETTING = 88;

  private static final int LAYOUT_PNITEMBATCHSENDCHOICENFT = 89;

  private static final int LAYOUT_PNITEMBATCHSENDCHOICETOKEN = 90;

  private static final int LAYOUT_PNITEMBATCHSENDCONFIRMTOKEN = 91;

  private static final int LAYOUT_PNITEMBRIDGECHOICETOKEN = 92;

  private static final int LAYOUT_PNITEMBRIDGEHISTORY = 93;

  private static final int LAYOUT_PNITEMCHAINCHANGE = 94;

  private static final int LAYOUT_PNITEMCONNECTEDSITE = 95;

  private static final int LAYOUT_PNITEMCURRENCY = 96;

  private static final int LAYOUT_PNITEMDID = 97;

  private static final int LAYOUT_PNITEMLANGUAGE = 98;

  private static final int LAYOUT_PNITEMSECONDORYWALLETADAPTER = 99;

  /**
   * Index 100 is the last case of the second switch block.
   */
  private static final int LAYOUT_PNITEMSMARTACCOUNT = 100;

  /**
   * Index 101 opens the third switch block, which covers 101 to 127.
   */
  private static final int LAYOUT_PNITEMTRANSEVMSKELETON = 101;

  private static final int LAYOUT_PNITEMTRANSTYPENFT = 102;

  private static final int LAYOUT_PNITEMTRANSTYPETOKEN = 103;

  private static final int LAYOUT_PNITEMWALLET = 104;

  private static final int LAYOUT_PNITEMWALLETACTIVITYEVM = 105;

  private static final int LAYOUT_PNITEMWALLETACTIVITYSOL = 106;

  private static final int LAYOUT_PNITEMWALLETACTIVITYTITLE = 107;

  private static final int LAYOUT_PNITEMWALLETADDRESS = 108;

  private static final int LAYOUT_PNITEMWALLETADDRESSMYWALLETS = 109;

  private static final int LAYOUT_PNITEMWALLETCHOICESWAPTOKEN = 110;

  private static final int LAYOUT_PNITEMWALLETCHOICETOKEN = 111;

  private static final int LAYOUT_PNITEMWALLETHIDDENTOKEN = 112;

  private static final int LAYOUT_PNITEMWALLETNFT = 113;

  private static final int LAYOUT_PNITEMWALLETPARTICLELOGIN = 114;

  private static final int LAYOUT_PNITEMWALLETPNLOGIN = 115;

  /**
   * Indices 116, 117 and 118 share the pn_item_wallet_search prefix; added_token sorts before
   * token, which is why the "added" layout has the lower number.
   */
  private static final int LAYOUT_PNITEMWALLETSEARCHADDEDTOKEN = 116;

  private static final int LAYOUT_PNITEMWALLETSEARCHTOKEN = 117;

  private static final int LAYOUT_PNITEMWALLETSEARCHTOKENTITLE = 118;

  private static final int LAYOUT_PNITEMWALLETTITLE = 119;

  private static final int LAYOUT_PNITEMWALLETTOKEN = 120;

  private static final int LAYOUT_PNITEMWALLETTOKENTRANS = 121;

  private static final int LAYOUT_PNITEMWALLETTOKENTRANSEVM = 122;

  private static final int LAYOUT_PNSWITCHVIEW = 123;

  private static final int LAYOUT_PNVIEWCENTERNORECORD = 124;

  /**
   * pn_view_no_record (125) sits between pn_view_center_no_record (124) and
   * pn_view_no_record_center (126); these three near-identical names are three separate layouts
   * with separate bindings.
   */
  private static final int LAYOUT_PNVIEWNORECORD = 125;

  private static final int LAYOUT_PNVIEWNORECORDCENTER = 126;

  /**
   * The highest index, 127, equals the number of layouts and the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP, so the 127 puts fit without the array having to grow.
   */
  private static final int LAYOUT_PNFRAGMENTBINANCENOTINSTALL = 127;

  /**
   * Keyed by R.layout resource id, valued by the local indices above; a missing key reads as 0.
   * The static block below fills it, and both getDataBinder overloads read it on every call.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(127);

  static {
    // Runs once, when the class is initialised and before any method can read the table. For
    // example, the resource id of pn_activity_swap is stored with value 26, so a later
    // getDataBinder call with that id selects the LAYOUT_PNACTIVITYSWAP case. Putting the same key
    // twice overwrites the first index rather than adding a second entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_add_custom_token, LAYOUT_PNACTIVITYADDCUSTOMTOKEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_address_book, LAYOUT_PNACTIVITYADDRESSBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_appearence, LAYOUT_PNACTIVITYAPPEARENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_bridge, LAYOUT_PNACTIVITYBRIDGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_bridge_history, LAYOUT_PNACTIVITYBRIDGEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_bridge_history_detail, LAYOUT_PNACTIVITYBRIDGEHISTORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_bridge_network_choice, LAYOUT_PNACTIVITYBRIDGENETWORKCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_bridge_token_choice, LAYOUT_PNACTIVITYBRIDGETOKENCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_browser_search, LAYOUT_PNACTIVITYBROWSERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_common_dialog, LAYOUT_PNACTIVITYCOMMONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_connected_site, LAYOUT_PNACTIVITYCONNECTEDSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_currency, LAYOUT_PNACTIVITYCURRENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_deep_browser, LAYOUT_PNACTIVITYDEEPBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_developer, LAYOUT_PNACTIVITYDEVELOPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_experimental, LAYOUT_PNACTIVITYEXPERIMENTAL);
    // Each put pairs one resource id with the index whose case tests that layout's own tag string;
    // pairing an id with the wrong index would make every view of that layout fail the tag check
    // with IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_fragment_container_wallet_main, LAYOUT_PNACTIVITYFRAGMENTCONTAINERWALLETMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_hidden_token, LAYOUT_PNACTIVITYHIDDENTOKEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_language, LAYOUT_PNACTIVITYLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_manage_wallet, LAYOUT_PNACTIVITYMANAGEWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_new_address, LAYOUT_PNACTIVITYNEWADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_private_key_login, LAYOUT_PNACTIVITYPRIVATEKEYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_private_key_login_select_chain, LAYOUT_PNACTIVITYPRIVATEKEYLOGINSELECTCHAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_scan_qr, LAYOUT_PNACTIVITYSCANQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_set_gas, LAYOUT_PNACTIVITYSETGAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_setting, LAYOUT_PNACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_swap, LAYOUT_PNACTIVITYSWAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_wallet_choice_tokens, LAYOUT_PNACTIVITYWALLETCHOICETOKENS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_wallet_main, LAYOUT_PNACTIVITYWALLETMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_wallet_nft_detail, LAYOUT_PNACTIVITYWALLETNFTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_wallet_nft_manage, LAYOUT_PNACTIVITYWALLETNFTMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_wallet_search_tokens, LAYOUT_PNACTIVITYWALLETSEARCHTOKENS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_wallet_send, LAYOUT_PNACTIVITYWALLETSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_wallet_token_detail, LAYOUT_PNACTIVITYWALLETTOKENDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_wallet_token_trans_detail, LAYOUT_PNACTIVITYWALLETTOKENTRANSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_activity_wallet_token_trans_detail_evm, LAYOUT_PNACTIVITYWALLETTOKENTRANSDETAILEVM);
    // Batch layouts follow the same pattern as the rest, and their indices, 36 to 39, fall inside
    // the first switch block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_batch_operate_confirm_activity, LAYOUT_PNBATCHOPERATECONFIRMACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_batch_send_choice_activity, LAYOUT_PNBATCHSENDCHOICEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_batch_send_nft_choice_fragment, LAYOUT_PNBATCHSENDNFTCHOICEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_batch_send_token_choice_fragment, LAYOUT_PNBATCHSENDTOKENCHOICEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_dialog_disconnect, LAYOUT_PNDIALOGDISCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_dialog_fragment_token_opt, LAYOUT_PNDIALOGFRAGMENTTOKENOPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_dialog_new_address, LAYOUT_PNDIALOGNEWADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_dialog_normal, LAYOUT_PNDIALOGNORMAL);
    // Indices 44 and 45; their binding classes are named PnFragmentAadeployBinding and
    // PnFragmentAafeeChoiceBinding, which follow the layout names word by word, as every binding
    // class here does.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_aadeploy, LAYOUT_PNFRAGMENTAADEPLOY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_aafee_choice, LAYOUT_PNFRAGMENTAAFEECHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_add_wallet, LAYOUT_PNFRAGMENTADDWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_add_wallet_choose, LAYOUT_PNFRAGMENTADDWALLETCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_address_book, LAYOUT_PNFRAGMENTADDRESSBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_address_wallet, LAYOUT_PNFRAGMENTADDRESSWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_chain_change, LAYOUT_PNFRAGMENTCHAINCHANGE);
    // From this put through pn_item_smart_account, indices 51 to 100, the matching cases are in
    // the second switch block of getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_change_wallet_name, LAYOUT_PNFRAGMENTCHANGEWALLETNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_change_wallet_name_edit, LAYOUT_PNFRAGMENTCHANGEWALLETNAMEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_connect_approve, LAYOUT_PNFRAGMENTCONNECTAPPROVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_connect_second_adapter, LAYOUT_PNFRAGMENTCONNECTSECONDADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_connect_switch_chain, LAYOUT_PNFRAGMENTCONNECTSWITCHCHAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_deep_browser, LAYOUT_PNFRAGMENTDEEPBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_deep_browser_error, LAYOUT_PNFRAGMENTDEEPBROWSERERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_delete_private_key_confirm, LAYOUT_PNFRAGMENTDELETEPRIVATEKEYCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_export_private_key, LAYOUT_PNFRAGMENTEXPORTPRIVATEKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_login_opt, LAYOUT_PNFRAGMENTLOGINOPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_swap, LAYOUT_PNFRAGMENTSWAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_swap_choice_dialog, LAYOUT_PNFRAGMENTSWAPCHOICEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_swap_confirm_dialog, LAYOUT_PNFRAGMENTSWAPCONFIRMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_swap_tips_dialog, LAYOUT_PNFRAGMENTSWAPTIPSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_trans_confirm, LAYOUT_PNFRAGMENTTRANSCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_transaction_submitted_dialog, LAYOUT_PNFRAGMENTTRANSACTIONSUBMITTEDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_wallet_activity, LAYOUT_PNFRAGMENTWALLETACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_wallet_connect_qr, LAYOUT_PNFRAGMENTWALLETCONNECTQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_wallet_connect_tab, LAYOUT_PNFRAGMENTWALLETCONNECTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_wallet_connect_wc_wallet, LAYOUT_PNFRAGMENTWALLETCONNECTWCWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_wallet_evm_send, LAYOUT_PNFRAGMENTWALLETEVMSEND);
    // Index 72, pn_fragment_wallet_main; the neighbouring pn_fragment_wallet_main_skeleton at 73
    // is a separate layout with its own binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_wallet_main, LAYOUT_PNFRAGMENTWALLETMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_wallet_main_skeleton, LAYOUT_PNFRAGMENTWALLETMAINSKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_wallet_nft_detail_evm, LAYOUT_PNFRAGMENTWALLETNFTDETAILEVM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_wallet_nft_detail_send_evm, LAYOUT_PNFRAGMENTWALLETNFTDETAILSENDEVM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_wallet_nft_detail_send_sol, LAYOUT_PNFRAGMENTWALLETNFTDETAILSENDSOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_wallet_nft_detail_sol, LAYOUT_PNFRAGMENTWALLETNFTDETAILSOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_wallet_nfts, LAYOUT_PNFRAGMENTWALLETNFTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_wallet_receive, LAYOUT_PNFRAGMENTWALLETRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_wallet_sol_send, LAYOUT_PNFRAGMENTWALLETSOLSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_wallet_token_detail_evm, LAYOUT_PNFRAGMENTWALLETTOKENDETAILEVM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_wallet_token_detail_sol, LAYOUT_PNFRAGMENTWALLETTOKENDETAILSOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_wallet_token_trans_filter, LAYOUT_PNFRAGMENTWALLETTOKENTRANSFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_wallet_tokens, LAYOUT_PNFRAGMENTWALLETTOKENS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_wallet_tool, LAYOUT_PNFRAGMENTWALLETTOOL);
    // Item layouts start here at index 86; the second block handles them as far as 100, and the
    // third block handles the rest.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_address, LAYOUT_PNITEMADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_appearence_follow_system, LAYOUT_PNITEMAPPEARENCEFOLLOWSYSTEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_appearence_user_setting, LAYOUT_PNITEMAPPEARENCEUSERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_batch_send_choice_nft, LAYOUT_PNITEMBATCHSENDCHOICENFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_batch_send_choice_token, LAYOUT_PNITEMBATCHSENDCHOICETOKEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_batch_send_confirm_token, LAYOUT_PNITEMBATCHSENDCONFIRMTOKEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_bridge_choice_token, LAYOUT_PNITEMBRIDGECHOICETOKEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_bridge_history, LAYOUT_PNITEMBRIDGEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_chain_change, LAYOUT_PNITEMCHAINCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_connected_site, LAYOUT_PNITEMCONNECTEDSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_currency, LAYOUT_PNITEMCURRENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_did, LAYOUT_PNITEMDID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_language, LAYOUT_PNITEMLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_secondory_wallet_adapter, LAYOUT_PNITEMSECONDORYWALLETADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_smart_account, LAYOUT_PNITEMSMARTACCOUNT);
    // From this put onward, indices 101 to 127, the matching cases are in the third switch block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_trans_evm_skeleton, LAYOUT_PNITEMTRANSEVMSKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_trans_type_nft, LAYOUT_PNITEMTRANSTYPENFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_trans_type_token, LAYOUT_PNITEMTRANSTYPETOKEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_wallet, LAYOUT_PNITEMWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_wallet_activity_evm, LAYOUT_PNITEMWALLETACTIVITYEVM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_wallet_activity_sol, LAYOUT_PNITEMWALLETACTIVITYSOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_wallet_activity_title, LAYOUT_PNITEMWALLETACTIVITYTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_wallet_address, LAYOUT_PNITEMWALLETADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_wallet_address_my_wallets, LAYOUT_PNITEMWALLETADDRESSMYWALLETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_wallet_choice_swap_token, LAYOUT_PNITEMWALLETCHOICESWAPTOKEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_wallet_choice_token, LAYOUT_PNITEMWALLETCHOICETOKEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_wallet_hidden_token, LAYOUT_PNITEMWALLETHIDDENTOKEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_wallet_nft, LAYOUT_PNITEMWALLETNFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_wallet_particle_login, LAYOUT_PNITEMWALLETPARTICLELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_wallet_pn_login, LAYOUT_PNITEMWALLETPNLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_wallet_search_added_token, LAYOUT_PNITEMWALLETSEARCHADDEDTOKEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_wallet_search_token, LAYOUT_PNITEMWALLETSEARCHTOKEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_wallet_search_token_title, LAYOUT_PNITEMWALLETSEARCHTOKENTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_wallet_title, LAYOUT_PNITEMWALLETTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_wallet_token, LAYOUT_PNITEMWALLETTOKEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_wallet_token_trans, LAYOUT_PNITEMWALLETTOKENTRANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_item_wallet_token_trans_evm, LAYOUT_PNITEMWALLETTOKENTRANSEVM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_switch_view, LAYOUT_PNSWITCHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_view_center_no_record, LAYOUT_PNVIEWCENTERNORECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_view_no_record, LAYOUT_PNVIEWNORECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_view_no_record_center, LAYOUT_PNVIEWNORECORDCENTER);
    // Last of the 127 entries. A layout of this module with no put here reads back as 0, and
    // getDataBinder then returns null for it instead of throwing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pn_fragment_binance_not_install, LAYOUT_PNFRAGMENTBINANCENOTINSTALL);
  }

  /**
   * Builds the binding for a layout with a single root view. It converts layoutId to a local index
   * through the table, requires a tag on the view, selects the case for that index, and constructs
   * the binding only if the tag names the same layout; a wrong tag throws, and an id unknown here
   * returns null. For example, R.layout.pn_item_did gives 97, the first switch has no case 97, and
   * the second matches LAYOUT_PNITEMDID, so the tag "layout/pn_item_did_0" yields a new
   * PnItemDidBinding.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A result of 0 means the id is not in this module's table, because 0 is SparseIntArray.get's
    // default for a missing key.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // On 0 the tag is never read, so a view without a tag gets null rather than an exception when
    // its layout belongs to another mapper.
    if(localizedLayoutId > 0) {
      // The tag is read once here and serves every case of this switch.
      final Object tag = view.getTag();
      // A layout known here whose root view has no tag cannot be checked against the expected
      // layout, so this fails with RuntimeException rather than picking a binding blindly.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only indices 1 to 50 have cases here. Every case either returns or throws, so a matched
      // index never reaches the later blocks, and any other positive index leaves this switch and
      // goes on to the next block.
      switch(localizedLayoutId) {
        case  LAYOUT_PNACTIVITYADDCUSTOMTOKEN: {
          // The comparison calls equals on the string literal, so a tag of another type is simply
          // unequal. The match is exact, including the _0 ending, so a tag that differs only in
          // suffix or case is rejected.
          if ("layout/pn_activity_add_custom_token_0".equals(tag)) {
            // The binding class name is the layout name in PascalCase plus Binding, and it
            // receives the component and view exactly as passed in; this method does not check
            // component for null.
            return new AddTokenBinding(component, view);
          }
          // Reached only when a tag is present but names another layout, for example a view
          // inflated from pn_activity_address_book passed with the id of
          // pn_activity_add_custom_token. The message includes the tag that was received, which
          // shows which layout the view really came from.
          throw new IllegalArgumentException("The tag for pn_activity_add_custom_token is invalid. Received: " + tag);
        }
        // Index 2. pn_fragment_address_book has index 48 and its own case, so passing the
        // fragment's view with this activity id fails here with IllegalArgumentException.
        case  LAYOUT_PNACTIVITYADDRESSBOOK: {
          if ("layout/pn_activity_address_book_0".equals(tag)) {
            return new TabPagerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_activity_address_book is invalid. Received: " + tag);
        }
        case  LAYOUT_PNACTIVITYAPPEARENCE: {
          if ("layout/pn_activity_appearence_0".equals(tag)) {
            return new RecyclerToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_activity_appearence is invalid. Received: " + tag);
        }
        case  LAYOUT_PNACTIVITYBRIDGE: {
          if ("layout/pn_activity_bridge_0".equals(tag)) {
            return new SwapDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_activity_bridge is invalid. Received: " + tag);
        }
        case  LAYOUT_PNACTIVITYBRIDGEHISTORY: {
          if ("layout/pn_activity_bridge_history_0".equals(tag)) {
            return new BridgeListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_activity_bridge_history is invalid. Received: " + tag);
        }
        case  LAYOUT_PNACTIVITYBRIDGEHISTORYDETAIL: {
          if ("layout/pn_activity_bridge_history_detail_0".equals(tag)) {
            return new TransferDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_activity_bridge_history_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_PNACTIVITYBRIDGENETWORKCHOICE: {
          if ("layout/pn_activity_bridge_network_choice_0".equals(tag)) {
            return new PoweredByListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_activity_bridge_network_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_PNACTIVITYBRIDGETOKENCHOICE: {
          if ("layout/pn_activity_bridge_token_choice_0".equals(tag)) {
            return new SearchLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_activity_bridge_token_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_PNACTIVITYBROWSERSEARCH: {
          if ("layout/pn_activity_browser_search_0".equals(tag)) {
            return new SearchHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_activity_browser_search is invalid. Received: " + tag);
        }
        case  LAYOUT_PNACTIVITYCOMMONDIALOG: {
          if ("layout/pn_activity_common_dialog_0".equals(tag)) {
            return new SimpleRelativeBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_activity_common_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PNACTIVITYCONNECTEDSITE: {
          if ("layout/pn_activity_connected_site_0".equals(tag)) {
            return new NoRecordToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_activity_connected_site is invalid. Received: " + tag);
        }
        case  LAYOUT_PNACTIVITYCURRENCY: {
          if ("layout/pn_activity_currency_0".equals(tag)) {
            return new ToolbarRecyclerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_activity_currency is invalid. Received: " + tag);
        }
        // Index 13 is the activity layout; pn_fragment_deep_browser is index 56 and is handled in
        // the second block, so the same name stem resolves to two different switches.
        case  LAYOUT_PNACTIVITYDEEPBROWSER: {
          if ("layout/pn_activity_deep_browser_0".equals(tag)) {
            return new RelativeLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_activity_deep_browser is invalid. Received: " + tag);
        }
        case  LAYOUT_PNACTIVITYDEVELOPER: {
          if ("layout/pn_activity_developer_0".equals(tag)) {
            return new LinearRootBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_activity_developer is invalid. Received: " + tag);
        }
        case  LAYOUT_PNACTIVITYEXPERIMENTAL: {
          if ("layout/pn_activity_experimental_0".equals(tag)) {
            return new ExperimentalSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_activity_experimental is invalid. Received: " + tag);
        }
        case  LAYOUT_PNACTIVITYFRAGMENTCONTAINERWALLETMAIN: {
          if ("layout/pn_activity_fragment_container_wallet_main_0".equals(tag)) {
            return new FrameContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_activity_fragment_container_wallet_main is invalid. Received: " + tag);
        }
        case  LAYOUT_PNACTIVITYHIDDENTOKEN: {
          if ("layout/pn_activity_hidden_token_0".equals(tag)) {
            return new ToolbarRecyclerBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_activity_hidden_token is invalid. Received: " + tag);
        }
        case  LAYOUT_PNACTIVITYLANGUAGE: {
          if ("layout/pn_activity_language_0".equals(tag)) {
            return new SearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_activity_language is invalid. Received: " + tag);
        }
        case  LAYOUT_PNACTIVITYMANAGEWALLET: {
          if ("layout/pn_activity_manage_wallet_0".equals(tag)) {
            return new WalletListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_activity_manage_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_PNACTIVITYNEWADDRESS: {
          if ("layout/pn_activity_new_address_0".equals(tag)) {
            return new AddressEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_activity_new_address is invalid. Received: " + tag);
        }
        case  LAYOUT_PNACTIVITYPRIVATEKEYLOGIN: {
          if ("layout/pn_activity_private_key_login_0".equals(tag)) {
            return new PrivateKeyLoginActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_activity_private_key_login is invalid. Received: " + tag);
        }
        case  LAYOUT_PNACTIVITYPRIVATEKEYLOGINSELECTCHAIN: {
          if ("layout/pn_activity_private_key_login_select_chain_0".equals(tag)) {
            return new ChainSelectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_activity_private_key_login_select_chain is invalid. Received: " + tag);
        }
        case  LAYOUT_PNACTIVITYSCANQR: {
          if ("layout/pn_activity_scan_qr_0".equals(tag)) {
            return new ScannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_activity_scan_qr is invalid. Received: " + tag);
        }
        case  LAYOUT_PNACTIVITYSETGAS: {
          if ("layout/pn_activity_set_gas_0".equals(tag)) {
            return new GasFeeSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_activity_set_gas is invalid. Received: " + tag);
        }
        case  LAYOUT_PNACTIVITYSETTING: {
          if ("layout/pn_activity_setting_0".equals(tag)) {
            return new SettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_activity_setting is invalid. Received: " + tag);
        }
        // Index 26, the activity swap layout; the fragment swap layout is 61 in the second block,
        // and each case accepts only its own tag.
        case  LAYOUT_PNACTIVITYSWAP: {
          if ("layout/pn_activity_swap_0".equals(tag)) {
            return new SwapLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_activity_swap is invalid. Received: " + tag);
        }
        case  LAYOUT_PNACTIVITYWALLETCHOICETOKENS: {
          if ("layout/pn_activity_wallet_choice_tokens_0".equals(tag)) {
            return new RecordSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_activity_wallet_choice_tokens is invalid. Received: " + tag);
        }
        // Index 28. This case accepts only the activity_wallet_main tag, not the tag of
        // pn_activity_fragment_container_wallet_main (16) or pn_fragment_wallet_main (72).
        case  LAYOUT_PNACTIVITYWALLETMAIN: {
          if ("layout/pn_activity_wallet_main_0".equals(tag)) {
            return new FragmentContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_activity_wallet_main is invalid. Received: " + tag);
        }
        case  LAYOUT_PNACTIVITYWALLETNFTDETAIL: {
          if ("layout/pn_activity_wallet_nft_detail_0".equals(tag)) {
            return new EmptyFrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_activity_wallet_nft_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_PNACTIVITYWALLETNFTMANAGE: {
          if ("layout/pn_activity_wallet_nft_manage_0".equals(tag)) {
            return new NftSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_activity_wallet_nft_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_PNACTIVITYWALLETSEARCHTOKENS: {
          if ("layout/pn_activity_wallet_search_tokens_0".equals(tag)) {
            return new TokenSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_activity_wallet_search_tokens is invalid. Received: " + tag);
        }
        case  LAYOUT_PNACTIVITYWALLETSEND: {
          if ("layout/pn_activity_wallet_send_0".equals(tag)) {
            return new ContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_activity_wallet_send is invalid. Received: " + tag);
        }
        case  LAYOUT_PNACTIVITYWALLETTOKENDETAIL: {
          if ("layout/pn_activity_wallet_token_detail_0".equals(tag)) {
            return new LinearRootBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_activity_wallet_token_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_PNACTIVITYWALLETTOKENTRANSDETAIL: {
          if ("layout/pn_activity_wallet_token_trans_detail_0".equals(tag)) {
            return new TransInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_activity_wallet_token_trans_detail is invalid. Received: " + tag);
        }
        // Index 35, the _evm twin of the case above; the two tag literals differ only by _evm, so
        // each case must keep its own literal.
        case  LAYOUT_PNACTIVITYWALLETTOKENTRANSDETAILEVM: {
          if ("layout/pn_activity_wallet_token_trans_detail_evm_0".equals(tag)) {
            return new TransDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_activity_wallet_token_trans_detail_evm is invalid. Received: " + tag);
        }
        case  LAYOUT_PNBATCHOPERATECONFIRMACTIVITY: {
          if ("layout/pn_batch_operate_confirm_activity_0".equals(tag)) {
            return new SendTokenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_batch_operate_confirm_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PNBATCHSENDCHOICEACTIVITY: {
          if ("layout/pn_batch_send_choice_activity_0".equals(tag)) {
            return new DualLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_batch_send_choice_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PNBATCHSENDNFTCHOICEFRAGMENT: {
          if ("layout/pn_batch_send_nft_choice_fragment_0".equals(tag)) {
            return new SendBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_batch_send_nft_choice_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PNBATCHSENDTOKENCHOICEFRAGMENT: {
          if ("layout/pn_batch_send_token_choice_fragment_0".equals(tag)) {
            return new SendScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_batch_send_token_choice_fragment is invalid. Received: " + tag);
        }
        // Dialog layouts, indices 40 to 43, bind the same way as activity and fragment layouts;
        // this method does nothing different for them.
        case  LAYOUT_PNDIALOGDISCONNECT: {
          if ("layout/pn_dialog_disconnect_0".equals(tag)) {
            return new ConnectSiteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_dialog_disconnect is invalid. Received: " + tag);
        }
        case  LAYOUT_PNDIALOGFRAGMENTTOKENOPT: {
          if ("layout/pn_dialog_fragment_token_opt_0".equals(tag)) {
            return new HiddenTokenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_dialog_fragment_token_opt is invalid. Received: " + tag);
        }
        case  LAYOUT_PNDIALOGNEWADDRESS: {
          if ("layout/pn_dialog_new_address_0".equals(tag)) {
            return new AddWalletBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_dialog_new_address is invalid. Received: " + tag);
        }
        case  LAYOUT_PNDIALOGNORMAL: {
          if ("layout/pn_dialog_normal_0".equals(tag)) {
            return new AgreementDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_dialog_normal is invalid. Received: " + tag);
        }
        // Index 44; the tag literal, the put in the static block and the class
        // PnFragmentAadeployBinding all use the same spelling of the layout name and must change
        // together.
        case  LAYOUT_PNFRAGMENTAADEPLOY: {
          if ("layout/pn_fragment_aadeploy_0".equals(tag)) {
            return new AaDeployDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_fragment_aadeploy is invalid. Received: " + tag);
        }
        case  LAYOUT_PNFRAGMENTAAFEECHOICE: {
          if ("layout/pn_fragment_aafee_choice_0".equals(tag)) {
            return new ChainRecyclerSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_fragment_aafee_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_PNFRAGMENTADDWALLET: {
          if ("layout/pn_fragment_add_wallet_0".equals(tag)) {
            return new PnFragmentAddWalletBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_fragment_add_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_PNFRAGMENTADDWALLETCHOOSE: {
          if ("layout/pn_fragment_add_wallet_choose_0".equals(tag)) {
            return new WalletSelectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_fragment_add_wallet_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_PNFRAGMENTADDRESSBOOK: {
          if ("layout/pn_fragment_address_book_0".equals(tag)) {
            return new AddressBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_fragment_address_book is invalid. Received: " + tag);
        }
        case  LAYOUT_PNFRAGMENTADDRESSWALLET: {
          if ("layout/pn_fragment_address_wallet_0".equals(tag)) {
            return new TvSecondaryRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_fragment_address_wallet is invalid. Received: " + tag);
        }
        // Index 50, the last case in the first switch. Indices 51 to 127 find no case here and
        // reach the second if below.
        case  LAYOUT_PNFRAGMENTCHAINCHANGE: {
          if ("layout/pn_fragment_chain_change_0".equals(tag)) {
            return new TestSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_fragment_chain_change is invalid. Received: " + tag);
        }
      }
    }
    // The positive check is repeated for each block, so a case can sit in any of the three
    // switches and still be reached, and an index with no case in any of them ends at the final
    // return null.
    if(localizedLayoutId > 0) {
      // Read again because the tag variable of the first block is scoped to that block and is not
      // visible here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Handles indices 51 to 100.
      switch(localizedLayoutId) {
        // Index 51, the first case of this block. Like every case it returns or throws, so control
        // never falls through into the next case.
        case  LAYOUT_PNFRAGMENTCHANGEWALLETNAME: {
          if ("layout/pn_fragment_change_wallet_name_0".equals(tag)) {
            return new WalletDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_fragment_change_wallet_name is invalid. Received: " + tag);
        }
        case  LAYOUT_PNFRAGMENTCHANGEWALLETNAMEEDIT: {
          if ("layout/pn_fragment_change_wallet_name_edit_0".equals(tag)) {
            return new WalletNameEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_fragment_change_wallet_name_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_PNFRAGMENTCONNECTAPPROVE: {
          if ("layout/pn_fragment_connect_approve_0".equals(tag)) {
            return new ConnectWalletBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_fragment_connect_approve is invalid. Received: " + tag);
        }
        case  LAYOUT_PNFRAGMENTCONNECTSECONDADAPTER: {
          if ("layout/pn_fragment_connect_second_adapter_0".equals(tag)) {
            return new SecondaryRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_fragment_connect_second_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_PNFRAGMENTCONNECTSWITCHCHAIN: {
          if ("layout/pn_fragment_connect_switch_chain_0".equals(tag)) {
            return new ConnectDialogBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_fragment_connect_switch_chain is invalid. Received: " + tag);
        }
        // Index 56, the fragment deep browser layout; its activity counterpart at 13 is matched in
        // the first block.
        case  LAYOUT_PNFRAGMENTDEEPBROWSER: {
          if ("layout/pn_fragment_deep_browser_0".equals(tag)) {
            return new BrowserBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_fragment_deep_browser is invalid. Received: " + tag);
        }
        case  LAYOUT_PNFRAGMENTDEEPBROWSERERROR: {
          if ("layout/pn_fragment_deep_browser_error_0".equals(tag)) {
            return new ReturnHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_fragment_deep_browser_error is invalid. Received: " + tag);
        }
        case  LAYOUT_PNFRAGMENTDELETEPRIVATEKEYCONFIRM: {
          if ("layout/pn_fragment_delete_private_key_confirm_0".equals(tag)) {
            return new DeleteConfirmBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_fragment_delete_private_key_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_PNFRAGMENTEXPORTPRIVATEKEY: {
          if ("layout/pn_fragment_export_private_key_0".equals(tag)) {
            return new PrivateKeyImportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_fragment_export_private_key is invalid. Received: " + tag);
        }
        case  LAYOUT_PNFRAGMENTLOGINOPT: {
          if ("layout/pn_fragment_login_opt_0".equals(tag)) {
            return new LoginOptionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_fragment_login_opt is invalid. Received: " + tag);
        }
        // Index 61, the fragment swap layout, which is distinct from the activity swap layout at
        // 26.
        case  LAYOUT_PNFRAGMENTSWAP: {
          if ("layout/pn_fragment_swap_0".equals(tag)) {
            return new SwapBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_fragment_swap is invalid. Received: " + tag);
        }
        case  LAYOUT_PNFRAGMENTSWAPCHOICEDIALOG: {
          if ("layout/pn_fragment_swap_choice_dialog_0".equals(tag)) {
            return new ChooseOptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_fragment_swap_choice_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PNFRAGMENTSWAPCONFIRMDIALOG: {
          if ("layout/pn_fragment_swap_confirm_dialog_0".equals(tag)) {
            return new SwapConfirmBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_fragment_swap_confirm_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PNFRAGMENTSWAPTIPSDIALOG: {
          if ("layout/pn_fragment_swap_tips_dialog_0".equals(tag)) {
            return new DialogCloseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_fragment_swap_tips_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PNFRAGMENTTRANSCONFIRM: {
          if ("layout/pn_fragment_trans_confirm_0".equals(tag)) {
            return new SendConfirmBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_fragment_trans_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_PNFRAGMENTTRANSACTIONSUBMITTEDDIALOG: {
          if ("layout/pn_fragment_transaction_submitted_dialog_0".equals(tag)) {
            return new TransInfoBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_fragment_transaction_submitted_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PNFRAGMENTWALLETACTIVITY: {
          if ("layout/pn_fragment_wallet_activity_0".equals(tag)) {
            return new RefreshRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_fragment_wallet_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PNFRAGMENTWALLETCONNECTQR: {
          if ("layout/pn_fragment_wallet_connect_qr_0".equals(tag)) {
            return new QrCodeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_fragment_wallet_connect_qr is invalid. Received: " + tag);
        }
        case  LAYOUT_PNFRAGMENTWALLETCONNECTTAB: {
          if ("layout/pn_fragment_wallet_connect_tab_0".equals(tag)) {
            return new QrDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_fragment_wallet_connect_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_PNFRAGMENTWALLETCONNECTWCWALLET: {
          if ("layout/pn_fragment_wallet_connect_wc_wallet_0".equals(tag)) {
            return new LinearRootBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_fragment_wallet_connect_wc_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_PNFRAGMENTWALLETEVMSEND: {
          if ("layout/pn_fragment_wallet_evm_send_0".equals(tag)) {
            return new SendTokenBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_fragment_wallet_evm_send is invalid. Received: " + tag);
        }
        // Index 72; the tag must be exactly the fragment_wallet_main tag, and the skeleton layout
        // at 73 has its own case below.
        case  LAYOUT_PNFRAGMENTWALLETMAIN: {
          if ("layout/pn_fragment_wallet_main_0".equals(tag)) {
            return new WalletHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_fragment_wallet_main is invalid. Received: " + tag);
        }
        case  LAYOUT_PNFRAGMENTWALLETMAINSKELETON: {
          if ("layout/pn_fragment_wallet_main_skeleton_0".equals(tag)) {
            return new BalanceSkeletonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_fragment_wallet_main_skeleton is invalid. Received: " + tag);
        }
        case  LAYOUT_PNFRAGMENTWALLETNFTDETAILEVM: {
          if ("layout/pn_fragment_wallet_nft_detail_evm_0".equals(tag)) {
            return new NftDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_fragment_wallet_nft_detail_evm is invalid. Received: " + tag);
        }
        case  LAYOUT_PNFRAGMENTWALLETNFTDETAILSENDEVM: {
          if ("layout/pn_fragment_wallet_nft_detail_send_evm_0".equals(tag)) {
            return new NftSendBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_fragment_wallet_nft_detail_send_evm is invalid. Received: " + tag);
        }
        case  LAYOUT_PNFRAGMENTWALLETNFTDETAILSENDSOL: {
          if ("layout/pn_fragment_wallet_nft_detail_send_sol_0".equals(tag)) {
            return new NftSendBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_fragment_wallet_nft_detail_send_sol is invalid. Received: " + tag);
        }
        case  LAYOUT_PNFRAGMENTWALLETNFTDETAILSOL: {
          if ("layout/pn_fragment_wallet_nft_detail_sol_0".equals(tag)) {
            return new NftDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_fragment_wallet_nft_detail_sol is invalid. Received: " + tag);
        }
        // Index 78, pn_fragment_wallet_nfts, which is separate from the single NFT item layout
        // pn_item_wallet_nft at 113 in the third block.
        case  LAYOUT_PNFRAGMENTWALLETNFTS: {
          if ("layout/pn_fragment_wallet_nfts_0".equals(tag)) {
            return new RecordListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_fragment_wallet_nfts is invalid. Received: " + tag);
        }
        case  LAYOUT_PNFRAGMENTWALLETRECEIVE: {
          if ("layout/pn_fragment_wallet_receive_0".equals(tag)) {
            return new BinanceDepositBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_fragment_wallet_receive is invalid. Received: " + tag);
        }
        case  LAYOUT_PNFRAGMENTWALLETSOLSEND: {
          if ("layout/pn_fragment_wallet_sol_send_0".equals(tag)) {
            return new SendCoinBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_fragment_wallet_sol_send is invalid. Received: " + tag);
        }
        case  LAYOUT_PNFRAGMENTWALLETTOKENDETAILEVM: {
          if ("layout/pn_fragment_wallet_token_detail_evm_0".equals(tag)) {
            return new TokenDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_fragment_wallet_token_detail_evm is invalid. Received: " + tag);
        }
        case  LAYOUT_PNFRAGMENTWALLETTOKENDETAILSOL: {
          if ("layout/pn_fragment_wallet_token_detail_sol_0".equals(tag)) {
            return new TokenDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_fragment_wallet_token_detail_sol is invalid. Received: " + tag);
        }
        case  LAYOUT_PNFRAGMENTWALLETTOKENTRANSFILTER: {
          if ("layout/pn_fragment_wallet_token_trans_filter_0".equals(tag)) {
            return new RefreshListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_fragment_wallet_token_trans_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_PNFRAGMENTWALLETTOKENS: {
          if ("layout/pn_fragment_wallet_tokens_0".equals(tag)) {
            return new RecyclerRefreshBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_fragment_wallet_tokens is invalid. Received: " + tag);
        }
        case  LAYOUT_PNFRAGMENTWALLETTOOL: {
          if ("layout/pn_fragment_wallet_tool_0".equals(tag)) {
            return new BatchSendBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_fragment_wallet_tool is invalid. Received: " + tag);
        }
        // Item layouts begin here at index 86; those up to 100 are matched in this block.
        case  LAYOUT_PNITEMADDRESS: {
          if ("layout/pn_item_address_0".equals(tag)) {
            return new DidItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_item_address is invalid. Received: " + tag);
        }
        case  LAYOUT_PNITEMAPPEARENCEFOLLOWSYSTEM: {
          if ("layout/pn_item_appearence_follow_system_0".equals(tag)) {
            return new ItemNameStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_item_appearence_follow_system is invalid. Received: " + tag);
        }
        case  LAYOUT_PNITEMAPPEARENCEUSERSETTING: {
          if ("layout/pn_item_appearence_user_setting_0".equals(tag)) {
            return new SelectableItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_item_appearence_user_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_PNITEMBATCHSENDCHOICENFT: {
          if ("layout/pn_item_batch_send_choice_nft_0".equals(tag)) {
            return new NftAmountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_item_batch_send_choice_nft is invalid. Received: " + tag);
        }
        case  LAYOUT_PNITEMBATCHSENDCHOICETOKEN: {
          if ("layout/pn_item_batch_send_choice_token_0".equals(tag)) {
            return new BatchSendAmountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_item_batch_send_choice_token is invalid. Received: " + tag);
        }
        case  LAYOUT_PNITEMBATCHSENDCONFIRMTOKEN: {
          if ("layout/pn_item_batch_send_confirm_token_0".equals(tag)) {
            return new SymbolAmountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_item_batch_send_confirm_token is invalid. Received: " + tag);
        }
        case  LAYOUT_PNITEMBRIDGECHOICETOKEN: {
          if ("layout/pn_item_bridge_choice_token_0".equals(tag)) {
            return new TokenAmountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_item_bridge_choice_token is invalid. Received: " + tag);
        }
        case  LAYOUT_PNITEMBRIDGEHISTORY: {
          if ("layout/pn_item_bridge_history_0".equals(tag)) {
            return new TransRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_item_bridge_history is invalid. Received: " + tag);
        }
        case  LAYOUT_PNITEMCHAINCHANGE: {
          if ("layout/pn_item_chain_change_0".equals(tag)) {
            return new ChainItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_item_chain_change is invalid. Received: " + tag);
        }
        case  LAYOUT_PNITEMCONNECTEDSITE: {
          if ("layout/pn_item_connected_site_0".equals(tag)) {
            return new WalletItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_item_connected_site is invalid. Received: " + tag);
        }
        // Index 96, the item currency layout, not the activity currency layout at 12.
        case  LAYOUT_PNITEMCURRENCY: {
          if ("layout/pn_item_currency_0".equals(tag)) {
            return new CurrencyItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_item_currency is invalid. Received: " + tag);
        }
        case  LAYOUT_PNITEMDID: {
          if ("layout/pn_item_did_0".equals(tag)) {
            return new DidCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_item_did is invalid. Received: " + tag);
        }
        case  LAYOUT_PNITEMLANGUAGE: {
          if ("layout/pn_item_language_0".equals(tag)) {
            return new LanguageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_item_language is invalid. Received: " + tag);
        }
        // Index 99; the tag literal, the constant and the class
        // PnItemSecondoryWalletAdapterBinding all use the same spelling, so a rename must change
        // all of them together.
        case  LAYOUT_PNITEMSECONDORYWALLETADAPTER: {
          if ("layout/pn_item_secondory_wallet_adapter_0".equals(tag)) {
            return new CardItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_item_secondory_wallet_adapter is invalid. Received: " + tag);
        }
        // Index 100, the last case of the second block; indices 101 to 127 continue to the third
        // block.
        case  LAYOUT_PNITEMSMARTACCOUNT: {
          if ("layout/pn_item_smart_account_0".equals(tag)) {
            return new ProviderItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_item_smart_account is invalid. Received: " + tag);
        }
      }
    }
    // The third and final block, entered for any positive index not matched above.
    if(localizedLayoutId > 0) {
      // Read again because each block declares its own tag variable.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Handles indices 101 to 127.
      switch(localizedLayoutId) {
        case  LAYOUT_PNITEMTRANSEVMSKELETON: {
          if ("layout/pn_item_trans_evm_skeleton_0".equals(tag)) {
            return new IconLabelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_item_trans_evm_skeleton is invalid. Received: " + tag);
        }
        case  LAYOUT_PNITEMTRANSTYPENFT: {
          if ("layout/pn_item_trans_type_nft_0".equals(tag)) {
            return new NftItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_item_trans_type_nft is invalid. Received: " + tag);
        }
        case  LAYOUT_PNITEMTRANSTYPETOKEN: {
          if ("layout/pn_item_trans_type_token_0".equals(tag)) {
            return new ChangedTokenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_item_trans_type_token is invalid. Received: " + tag);
        }
        // Index 104, pn_item_wallet, the shortest of the pn_item_wallet names; the longer names
        // that extend it, such as pn_item_wallet_activity_evm at 105, have their own cases, and
        // the exact tag match keeps them apart.
        case  LAYOUT_PNITEMWALLET: {
          if ("layout/pn_item_wallet_0".equals(tag)) {
            return new WalletItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_item_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_PNITEMWALLETACTIVITYEVM: {
          if ("layout/pn_item_wallet_activity_evm_0".equals(tag)) {
            return new TransInfoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_item_wallet_activity_evm is invalid. Received: " + tag);
        }
        case  LAYOUT_PNITEMWALLETACTIVITYSOL: {
          if ("layout/pn_item_wallet_activity_sol_0".equals(tag)) {
            return new TransactionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_item_wallet_activity_sol is invalid. Received: " + tag);
        }
        case  LAYOUT_PNITEMWALLETACTIVITYTITLE: {
          if ("layout/pn_item_wallet_activity_title_0".equals(tag)) {
            return new WalletTitleBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_item_wallet_activity_title is invalid. Received: " + tag);
        }
        // Indices 108 and 109 share the pn_item_wallet_address stem; a view from
        // pn_item_wallet_address_my_wallets passed with this id throws because its tag does not
        // match.
        case  LAYOUT_PNITEMWALLETADDRESS: {
          if ("layout/pn_item_wallet_address_0".equals(tag)) {
            return new AddressItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_item_wallet_address is invalid. Received: " + tag);
        }
        case  LAYOUT_PNITEMWALLETADDRESSMYWALLETS: {
          if ("layout/pn_item_wallet_address_my_wallets_0".equals(tag)) {
            return new WalletChoiceItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_item_wallet_address_my_wallets is invalid. Received: " + tag);
        }
        case  LAYOUT_PNITEMWALLETCHOICESWAPTOKEN: {
          if ("layout/pn_item_wallet_choice_swap_token_0".equals(tag)) {
            return new TokenJoinRateItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_item_wallet_choice_swap_token is invalid. Received: " + tag);
        }
        case  LAYOUT_PNITEMWALLETCHOICETOKEN: {
          if ("layout/pn_item_wallet_choice_token_0".equals(tag)) {
            return new TokenInfoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_item_wallet_choice_token is invalid. Received: " + tag);
        }
        case  LAYOUT_PNITEMWALLETHIDDENTOKEN: {
          if ("layout/pn_item_wallet_hidden_token_0".equals(tag)) {
            return new TokenSelectItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_item_wallet_hidden_token is invalid. Received: " + tag);
        }
        case  LAYOUT_PNITEMWALLETNFT: {
          if ("layout/pn_item_wallet_nft_0".equals(tag)) {
            return new NftItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_item_wallet_nft is invalid. Received: " + tag);
        }
        case  LAYOUT_PNITEMWALLETPARTICLELOGIN: {
          if ("layout/pn_item_wallet_particle_login_0".equals(tag)) {
            return new WalletItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_item_wallet_particle_login is invalid. Received: " + tag);
        }
        case  LAYOUT_PNITEMWALLETPNLOGIN: {
          if ("layout/pn_item_wallet_pn_login_0".equals(tag)) {
            return new ItemWalletStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_item_wallet_pn_login is invalid. Received: " + tag);
        }
        // Index 116 for the added_token layout; the plain search token layout is 117 and the title
        // layout 118, and each is checked against its own tag.
        case  LAYOUT_PNITEMWALLETSEARCHADDEDTOKEN: {
          if ("layout/pn_item_wallet_search_added_token_0".equals(tag)) {
            return new TokenItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_item_wallet_search_added_token is invalid. Received: " + tag);
        }
        case  LAYOUT_PNITEMWALLETSEARCHTOKEN: {
          if ("layout/pn_item_wallet_search_token_0".equals(tag)) {
            return new TokenItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_item_wallet_search_token is invalid. Received: " + tag);
        }
        case  LAYOUT_PNITEMWALLETSEARCHTOKENTITLE: {
          if ("layout/pn_item_wallet_search_token_title_0".equals(tag)) {
            return new TitleTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_item_wallet_search_token_title is invalid. Received: " + tag);
        }
        case  LAYOUT_PNITEMWALLETTITLE: {
          if ("layout/pn_item_wallet_title_0".equals(tag)) {
            return new WalletTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_item_wallet_title is invalid. Received: " + tag);
        }
        case  LAYOUT_PNITEMWALLETTOKEN: {
          if ("layout/pn_item_wallet_token_0".equals(tag)) {
            return new TokenRateItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_item_wallet_token is invalid. Received: " + tag);
        }
        // Indices 121 and 122 differ only by the _evm suffix, just as the activity trans detail
        // pair at 34 and 35 does.
        case  LAYOUT_PNITEMWALLETTOKENTRANS: {
          if ("layout/pn_item_wallet_token_trans_0".equals(tag)) {
            return new TransInfoItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_item_wallet_token_trans is invalid. Received: " + tag);
        }
        case  LAYOUT_PNITEMWALLETTOKENTRANSEVM: {
          if ("layout/pn_item_wallet_token_trans_evm_0".equals(tag)) {
            return new TransItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_item_wallet_token_trans_evm is invalid. Received: " + tag);
        }
        case  LAYOUT_PNSWITCHVIEW: {
          if ("layout/pn_switch_view_0".equals(tag)) {
            return new SwitchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_switch_view is invalid. Received: " + tag);
        }
        // Index 124, center_no_record; do not confuse it with no_record_center at 126, whose tag
        // string contains the same words in a different order.
        case  LAYOUT_PNVIEWCENTERNORECORD: {
          if ("layout/pn_view_center_no_record_0".equals(tag)) {
            return new EmptyStateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_view_center_no_record is invalid. Received: " + tag);
        }
        case  LAYOUT_PNVIEWNORECORD: {
          if ("layout/pn_view_no_record_0".equals(tag)) {
            return new EmptyStateDataBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_view_no_record is invalid. Received: " + tag);
        }
        case  LAYOUT_PNVIEWNORECORDCENTER: {
          if ("layout/pn_view_no_record_center_0".equals(tag)) {
            return new EmptyStateBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_view_no_record_center is invalid. Received: " + tag);
        }
        // Index 127, the highest index and the last case; after this switch the method can only
        // return null.
        case  LAYOUT_PNFRAGMENTBINANCENOTINSTALL: {
          if ("layout/pn_fragment_binance_not_install_0".equals(tag)) {
            return new InstallDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pn_fragment_binance_not_install is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the index is 0 (a layout not in this table) or a positive index that has no
    // case. Null tells the caller that this mapper cannot bind the layout; every matched index has
    // already returned or thrown.
    return null;
  }

  /**
   * Overload for layouts whose root is several views. A null or empty array returns null at once;
   * for a known id it checks only that the first view has a tag and throws if not. It switches on
   * no index, so the result is null whenever it does not throw.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so a null or empty array gives null instead of a
    // NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table as the single-view overload; 0 again means a layout from outside this module, and
    // then no tag is read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are never inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // The result for every call that does not throw, including known ids whose first view has a
    // tag.
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout id. A null tag returns 0 before the table is
   * touched, and a tag absent from InnerLayoutIdLookup.sKeys also gives 0, the same value
   * getDataBinder treats as unknown.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Held as a boxed Integer so that a missing entry, which comes back as null, can be told apart
    // from a stored id.
    Integer tmpVal = (Integer) LayoutIds.LAYOUT_IDS.get(tag);
    // Unboxing happens only on the non-null branch, so a missing key gives 0 and cannot raise a
    // NullPointerException here.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Passes on whatever InnerBrLookup.sKeys.get returns for localId, with no default, unlike
   * getLayoutId, which turns a missing entry into 0; callers must be ready for the value that the
   * lookup gives for an unknown id.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = BindingVariables.variableNames.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers, which answer for layouts and BR ids that this class does not know;
   * this mapper returns null or 0 for those, so without this list such layouts would have no
   * mapper that could bind them.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four adds below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The base adapters mapper from the data binding library comes first; the list keeps the order
    // of the adds and is not sorted.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The mappers of the api, auth and base packages follow. Each is a new instance on every call,
    // so repeated calls return distinct objects.
    result.add(new com.zendetor.api.DataBinderMapperImpl());
    result.add(new com.zendetor.auth.DataBinderMapperImpl());
    result.add(new com.zendetor.base.DataBinderMapperImpl());
    // A new mutable ArrayList is returned on each call, so changes a caller makes to it do not
    // affect later calls.
    return result;
  }
}
