/*
 * Builds a fixed lookup from data binding layout tag strings to layout resource ids, filled once
 * in the static initializer and read through the public LAYOUT_IDS field. Each key wraps a layout
 * resource name as "layout/" + name + "_0", so a tag read from an inflated root can be turned back
 * into the int id that inflation takes. The class has no methods, and all of its work is the run
 * of puts below. Java class initialization ensures that any thread reading LAYOUT_IDS after the
 * class is initialized sees every entry.
 */
package com.zendetor.gui;

import java.util.HashMap;

/**
 * Abstract and without constructors of its own, so the language forbids direct instances; the
 * class exists only to own the static map.
 */
public abstract class LayoutIds {
    // Maps data binding layout tags to their layout resource ids.
    public static final HashMap LAYOUT_IDS;

    static {
        // The map is raw-typed: keys are Strings and values are the R.layout ints autoboxed to
        // Integer, so get returns Object and callers must cast. A tag with no entry yields null,
        // and unboxing that null throws NullPointerException. HashMap rounds capacity 127 up to
        // 128 buckets, with a resize threshold of 96 at the default 0.75 load factor. The 127 puts
        // below cross that threshold once, so the table grows to 256 buckets during
        // initialization.
        HashMap m = new HashMap(127);
        // The field is assigned before the puts, but no other thread can read it until this
        // initializer finishes, so it is never observed half-filled.
        LAYOUT_IDS = m;
        // Activity layouts come first. Worked example of the key rule: resource
        // pn_activity_add_custom_token gives the key "layout/pn_activity_add_custom_token_0",
        // whose value is R.layout.pn_activity_add_custom_token. Every put follows that same
        // pattern, always with the suffix _0.
        m.put("layout/pn_activity_add_custom_token_0", R.layout.pn_activity_add_custom_token);
        m.put("layout/pn_activity_address_book_0", R.layout.pn_activity_address_book);
        m.put("layout/pn_activity_appearence_0", R.layout.pn_activity_appearence);
        m.put("layout/pn_activity_bridge_0", R.layout.pn_activity_bridge);
        // pn_activity_bridge, pn_activity_bridge_history and pn_activity_bridge_history_detail are
        // three separate keys. Lookup compares whole strings, so a tag never falls back to an
        // entry whose name is a prefix of it.
        m.put("layout/pn_activity_bridge_history_0", R.layout.pn_activity_bridge_history);
        m.put("layout/pn_activity_bridge_history_detail_0", R.layout.pn_activity_bridge_history_detail);
        m.put("layout/pn_activity_bridge_network_choice_0", R.layout.pn_activity_bridge_network_choice);
        m.put("layout/pn_activity_bridge_token_choice_0", R.layout.pn_activity_bridge_token_choice);
        m.put("layout/pn_activity_browser_search_0", R.layout.pn_activity_browser_search);
        m.put("layout/pn_activity_common_dialog_0", R.layout.pn_activity_common_dialog);
        m.put("layout/pn_activity_connected_site_0", R.layout.pn_activity_connected_site);
        m.put("layout/pn_activity_currency_0", R.layout.pn_activity_currency);
        m.put("layout/pn_activity_deep_browser_0", R.layout.pn_activity_deep_browser);
        m.put("layout/pn_activity_developer_0", R.layout.pn_activity_developer);
        m.put("layout/pn_activity_experimental_0", R.layout.pn_activity_experimental);
        // Insertion order has no effect on HashMap lookup, and the entries are grouped by name
        // prefix only for reading. A new layout can go anywhere in this block as long as its key
        // follows the same pattern.
        m.put("layout/pn_activity_fragment_container_wallet_main_0", R.layout.pn_activity_fragment_container_wallet_main);
        m.put("layout/pn_activity_hidden_token_0", R.layout.pn_activity_hidden_token);
        m.put("layout/pn_activity_language_0", R.layout.pn_activity_language);
        m.put("layout/pn_activity_manage_wallet_0", R.layout.pn_activity_manage_wallet);
        m.put("layout/pn_activity_new_address_0", R.layout.pn_activity_new_address);
        m.put("layout/pn_activity_private_key_login_0", R.layout.pn_activity_private_key_login);
        // The map derives nothing from a tag by itself: a layout whose put is missing returns null
        // from get, even if the resource exists.
        m.put("layout/pn_activity_private_key_login_select_chain_0", R.layout.pn_activity_private_key_login_select_chain);
        m.put("layout/pn_activity_scan_qr_0", R.layout.pn_activity_scan_qr);
        m.put("layout/pn_activity_set_gas_0", R.layout.pn_activity_set_gas);
        m.put("layout/pn_activity_setting_0", R.layout.pn_activity_setting);
        m.put("layout/pn_activity_swap_0", R.layout.pn_activity_swap);
        m.put("layout/pn_activity_wallet_choice_tokens_0", R.layout.pn_activity_wallet_choice_tokens);
        m.put("layout/pn_activity_wallet_main_0", R.layout.pn_activity_wallet_main);
        m.put("layout/pn_activity_wallet_nft_detail_0", R.layout.pn_activity_wallet_nft_detail);
        m.put("layout/pn_activity_wallet_nft_manage_0", R.layout.pn_activity_wallet_nft_manage);
        m.put("layout/pn_activity_wallet_search_tokens_0", R.layout.pn_activity_wallet_search_tokens);
        m.put("layout/pn_activity_wallet_send_0", R.layout.pn_activity_wallet_send);
        m.put("layout/pn_activity_wallet_token_detail_0", R.layout.pn_activity_wallet_token_detail);
        m.put("layout/pn_activity_wallet_token_trans_detail_0", R.layout.pn_activity_wallet_token_trans_detail);
        // The _evm variant is its own key with its own layout id; the plain
        // pn_activity_wallet_token_trans_detail tag does not reach it.
        m.put("layout/pn_activity_wallet_token_trans_detail_evm_0", R.layout.pn_activity_wallet_token_trans_detail_evm);
        // Batch-operation layouts; their names end in _activity or _fragment, but the key rule is
        // the same whatever the ending.
        m.put("layout/pn_batch_operate_confirm_activity_0", R.layout.pn_batch_operate_confirm_activity);
        m.put("layout/pn_batch_send_choice_activity_0", R.layout.pn_batch_send_choice_activity);
        m.put("layout/pn_batch_send_nft_choice_fragment_0", R.layout.pn_batch_send_nft_choice_fragment);
        m.put("layout/pn_batch_send_token_choice_fragment_0", R.layout.pn_batch_send_token_choice_fragment);
        // Dialog layouts. Each value is a generated R.layout constant, so renaming a layout
        // resource forces the constant here to change before the code compiles. The key string is
        // plain text the compiler does not check, so it must be renamed by hand in the same edit,
        // or the new tag will find no entry.
        m.put("layout/pn_dialog_disconnect_0", R.layout.pn_dialog_disconnect);
        m.put("layout/pn_dialog_fragment_token_opt_0", R.layout.pn_dialog_fragment_token_opt);
        m.put("layout/pn_dialog_new_address_0", R.layout.pn_dialog_new_address);
        m.put("layout/pn_dialog_normal_0", R.layout.pn_dialog_normal);
        // Fragment layouts form the largest group, with 43 entries. The dialog-style fragments
        // among them are keyed exactly like the rest.
        m.put("layout/pn_fragment_aadeploy_0", R.layout.pn_fragment_aadeploy);
        m.put("layout/pn_fragment_aafee_choice_0", R.layout.pn_fragment_aafee_choice);
        m.put("layout/pn_fragment_add_wallet_0", R.layout.pn_fragment_add_wallet);
        m.put("layout/pn_fragment_add_wallet_choose_0", R.layout.pn_fragment_add_wallet_choose);
        m.put("layout/pn_fragment_address_book_0", R.layout.pn_fragment_address_book);
        m.put("layout/pn_fragment_address_wallet_0", R.layout.pn_fragment_address_wallet);
        m.put("layout/pn_fragment_binance_not_install_0", R.layout.pn_fragment_binance_not_install);
        m.put("layout/pn_fragment_chain_change_0", R.layout.pn_fragment_chain_change);
        m.put("layout/pn_fragment_change_wallet_name_0", R.layout.pn_fragment_change_wallet_name);
        m.put("layout/pn_fragment_change_wallet_name_edit_0", R.layout.pn_fragment_change_wallet_name_edit);
        m.put("layout/pn_fragment_connect_approve_0", R.layout.pn_fragment_connect_approve);
        m.put("layout/pn_fragment_connect_second_adapter_0", R.layout.pn_fragment_connect_second_adapter);
        m.put("layout/pn_fragment_connect_switch_chain_0", R.layout.pn_fragment_connect_switch_chain);
        m.put("layout/pn_fragment_deep_browser_0", R.layout.pn_fragment_deep_browser);
        m.put("layout/pn_fragment_deep_browser_error_0", R.layout.pn_fragment_deep_browser_error);
        m.put("layout/pn_fragment_delete_private_key_confirm_0", R.layout.pn_fragment_delete_private_key_confirm);
        m.put("layout/pn_fragment_export_private_key_0", R.layout.pn_fragment_export_private_key);
        m.put("layout/pn_fragment_login_opt_0", R.layout.pn_fragment_login_opt);
        m.put("layout/pn_fragment_swap_0", R.layout.pn_fragment_swap);
        m.put("layout/pn_fragment_swap_choice_dialog_0", R.layout.pn_fragment_swap_choice_dialog);
        m.put("layout/pn_fragment_swap_confirm_dialog_0", R.layout.pn_fragment_swap_confirm_dialog);
        m.put("layout/pn_fragment_swap_tips_dialog_0", R.layout.pn_fragment_swap_tips_dialog);
        m.put("layout/pn_fragment_trans_confirm_0", R.layout.pn_fragment_trans_confirm);
        m.put("layout/pn_fragment_transaction_submitted_dialog_0", R.layout.pn_fragment_transaction_submitted_dialog);
        m.put("layout/pn_fragment_wallet_activity_0", R.layout.pn_fragment_wallet_activity);
        m.put("layout/pn_fragment_wallet_connect_qr_0", R.layout.pn_fragment_wallet_connect_qr);
        m.put("layout/pn_fragment_wallet_connect_tab_0", R.layout.pn_fragment_wallet_connect_tab);
        m.put("layout/pn_fragment_wallet_connect_wc_wallet_0", R.layout.pn_fragment_wallet_connect_wc_wallet);
        // pn_fragment_wallet_evm_send and pn_fragment_wallet_sol_send are separate entries, as are
        // the evm and sol detail and detail_send layouts that follow. Each chain variant must be
        // registered on its own.
        m.put("layout/pn_fragment_wallet_evm_send_0", R.layout.pn_fragment_wallet_evm_send);
        m.put("layout/pn_fragment_wallet_main_0", R.layout.pn_fragment_wallet_main);
        m.put("layout/pn_fragment_wallet_main_skeleton_0", R.layout.pn_fragment_wallet_main_skeleton);
        m.put("layout/pn_fragment_wallet_nft_detail_evm_0", R.layout.pn_fragment_wallet_nft_detail_evm);
        m.put("layout/pn_fragment_wallet_nft_detail_send_evm_0", R.layout.pn_fragment_wallet_nft_detail_send_evm);
        m.put("layout/pn_fragment_wallet_nft_detail_send_sol_0", R.layout.pn_fragment_wallet_nft_detail_send_sol);
        m.put("layout/pn_fragment_wallet_nft_detail_sol_0", R.layout.pn_fragment_wallet_nft_detail_sol);
        m.put("layout/pn_fragment_wallet_nfts_0", R.layout.pn_fragment_wallet_nfts);
        m.put("layout/pn_fragment_wallet_receive_0", R.layout.pn_fragment_wallet_receive);
        m.put("layout/pn_fragment_wallet_sol_send_0", R.layout.pn_fragment_wallet_sol_send);
        m.put("layout/pn_fragment_wallet_token_detail_evm_0", R.layout.pn_fragment_wallet_token_detail_evm);
        m.put("layout/pn_fragment_wallet_token_detail_sol_0", R.layout.pn_fragment_wallet_token_detail_sol);
        m.put("layout/pn_fragment_wallet_token_trans_filter_0", R.layout.pn_fragment_wallet_token_trans_filter);
        m.put("layout/pn_fragment_wallet_tokens_0", R.layout.pn_fragment_wallet_tokens);
        m.put("layout/pn_fragment_wallet_tool_0", R.layout.pn_fragment_wallet_tool);
        // List item layouts; their tags resolve here exactly as screen layouts do, with one key
        // per item layout.
        m.put("layout/pn_item_address_0", R.layout.pn_item_address);
        m.put("layout/pn_item_appearence_follow_system_0", R.layout.pn_item_appearence_follow_system);
        m.put("layout/pn_item_appearence_user_setting_0", R.layout.pn_item_appearence_user_setting);
        m.put("layout/pn_item_batch_send_choice_nft_0", R.layout.pn_item_batch_send_choice_nft);
        m.put("layout/pn_item_batch_send_choice_token_0", R.layout.pn_item_batch_send_choice_token);
        m.put("layout/pn_item_batch_send_confirm_token_0", R.layout.pn_item_batch_send_confirm_token);
        m.put("layout/pn_item_bridge_choice_token_0", R.layout.pn_item_bridge_choice_token);
        m.put("layout/pn_item_bridge_history_0", R.layout.pn_item_bridge_history);
        m.put("layout/pn_item_chain_change_0", R.layout.pn_item_chain_change);
        m.put("layout/pn_item_connected_site_0", R.layout.pn_item_connected_site);
        m.put("layout/pn_item_currency_0", R.layout.pn_item_currency);
        m.put("layout/pn_item_did_0", R.layout.pn_item_did);
        m.put("layout/pn_item_language_0", R.layout.pn_item_language);
        m.put("layout/pn_item_secondory_wallet_adapter_0", R.layout.pn_item_secondory_wallet_adapter);
        m.put("layout/pn_item_smart_account_0", R.layout.pn_item_smart_account);
        m.put("layout/pn_item_trans_evm_skeleton_0", R.layout.pn_item_trans_evm_skeleton);
        m.put("layout/pn_item_trans_type_nft_0", R.layout.pn_item_trans_type_nft);
        m.put("layout/pn_item_trans_type_token_0", R.layout.pn_item_trans_type_token);
        m.put("layout/pn_item_wallet_0", R.layout.pn_item_wallet);
        m.put("layout/pn_item_wallet_activity_evm_0", R.layout.pn_item_wallet_activity_evm);
        m.put("layout/pn_item_wallet_activity_sol_0", R.layout.pn_item_wallet_activity_sol);
        m.put("layout/pn_item_wallet_activity_title_0", R.layout.pn_item_wallet_activity_title);
        m.put("layout/pn_item_wallet_address_0", R.layout.pn_item_wallet_address);
        m.put("layout/pn_item_wallet_address_my_wallets_0", R.layout.pn_item_wallet_address_my_wallets);
        m.put("layout/pn_item_wallet_choice_swap_token_0", R.layout.pn_item_wallet_choice_swap_token);
        m.put("layout/pn_item_wallet_choice_token_0", R.layout.pn_item_wallet_choice_token);
        m.put("layout/pn_item_wallet_hidden_token_0", R.layout.pn_item_wallet_hidden_token);
        m.put("layout/pn_item_wallet_nft_0", R.layout.pn_item_wallet_nft);
        m.put("layout/pn_item_wallet_particle_login_0", R.layout.pn_item_wallet_particle_login);
        m.put("layout/pn_item_wallet_pn_login_0", R.layout.pn_item_wallet_pn_login);
        m.put("layout/pn_item_wallet_search_added_token_0", R.layout.pn_item_wallet_search_added_token);
        m.put("layout/pn_item_wallet_search_token_0", R.layout.pn_item_wallet_search_token);
        m.put("layout/pn_item_wallet_search_token_title_0", R.layout.pn_item_wallet_search_token_title);
        m.put("layout/pn_item_wallet_title_0", R.layout.pn_item_wallet_title);
        m.put("layout/pn_item_wallet_token_0", R.layout.pn_item_wallet_token);
        m.put("layout/pn_item_wallet_token_trans_0", R.layout.pn_item_wallet_token_trans);
        m.put("layout/pn_item_wallet_token_trans_evm_0", R.layout.pn_item_wallet_token_trans_evm);
        // pn_switch_view and the pn_view_* entries close the table; with these the map holds 127
        // keys, all distinct, matching the 127 puts.
        m.put("layout/pn_switch_view_0", R.layout.pn_switch_view);
        // pn_view_center_no_record, pn_view_no_record and pn_view_no_record_center use the same
        // words in different orders. Each string is its own key, so the tag must name the exact
        // resource.
        m.put("layout/pn_view_center_no_record_0", R.layout.pn_view_center_no_record);
        m.put("layout/pn_view_no_record_0", R.layout.pn_view_no_record);
        m.put("layout/pn_view_no_record_center_0", R.layout.pn_view_no_record_center);
    }
}
