-- 002_pay's database: mariadb < 002_pay/sql/schema.sql
CREATE DATABASE IF NOT EXISTS `edupay_pay` DEFAULT CHARACTER SET utf8mb4;
USE `edupay_pay`;

CREATE TABLE IF NOT EXISTS `pay_chargeorderform` (
  `index` BIGINT NOT NULL,
  `userid` BIGINT NOT NULL,
  `billid` VARCHAR(64) NOT NULL,
  `createdate` DATETIME NULL,
  `payamount` INT NOT NULL DEFAULT 0,
  `orderstatus` INT NOT NULL DEFAULT 0,
  `payment_gateway` INT NOT NULL DEFAULT 0,
  `bankcode` INT NOT NULL DEFAULT 0,
  `paymentdate` DATETIME NULL,
  `chargetype` INT NOT NULL DEFAULT 0,
  `tradeseq` VARCHAR(64) NULL,
  `fee` INT NOT NULL DEFAULT 0,
  `orderamount` INT NOT NULL DEFAULT 0,
  `giftamount` INT NOT NULL DEFAULT 0,
  `ip` VARCHAR(64) NULL,
  `terminal` VARCHAR(64) NULL,
  PRIMARY KEY (`index`),
  KEY `idx_billid` (`billid`),
  KEY `idx_userid` (`userid`)
);

CREATE TABLE IF NOT EXISTS `pay_account` (
  `userid` BIGINT NOT NULL,
  `blance_rmb` INT NOT NULL DEFAULT 0,
  `blance_other` INT NOT NULL DEFAULT 0,
  `income_rmb_charge` INT NOT NULL DEFAULT 0,
  `income_rmb_trade` INT NOT NULL DEFAULT 0,
  `income_refund_drawcash` INT NOT NULL DEFAULT 0,
  `income_refund_drawcashfee` INT NOT NULL DEFAULT 0,
  `income_refund_trade` INT NOT NULL DEFAULT 0,
  `income_refund_tradefee` INT NOT NULL DEFAULT 0,
  `income_other` INT NOT NULL DEFAULT 0,
  `payout_rmb_trade` INT NOT NULL DEFAULT 0,
  `payout_rmb_tradefee` INT NOT NULL DEFAULT 0,
  `payout_rmb_drawcash` INT NOT NULL DEFAULT 0,
  `payout_rmb_drawcashfee` INT NOT NULL DEFAULT 0,
  `payout_refund_trade` INT NOT NULL DEFAULT 0,
  `nData1` INT NOT NULL DEFAULT 0,
  `nData2` INT NOT NULL DEFAULT 0,
  `strData1` VARCHAR(255) NULL,
  `strData2` VARCHAR(255) NULL,
  `lastmodified` TIMESTAMP NOT NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  PRIMARY KEY (`userid`)
);
