-- The WANDA schema: the tables and views that the wanda.data classes read and write.
-- Re-runnable: every statement is "if not exists" or "create or replace".
create schema if not exists "WANDA";

-- LDAPRoleGroup, SystemEmail (issue 2)
create table if not exists "WANDA"."LDAPRoleGroup"
 ( "refnum"      bigint       not null primary key
 , "roleId"      varchar(10)  not null
 , "domain_rn"   bigint       not null
 , "groupCn"     varchar(100) not null
 , "created"     timestamptz  not null
 , "lastUpdated" timestamptz  not null
 , "deleted"     timestamptz
 , unique ("roleId", "groupCn")
 );

create table if not exists "WANDA"."SystemEmail"
 ( "refnum"       bigint         not null primary key
 , "userRefnum"   bigint         not null
 , "subject"      varchar(256)   not null
 , "body"         varchar(262144) not null
 , "tenantRefnum" bigint
 , "status"       character(1)   not null
 , "created"      timestamptz    not null
 , "lastUpdated"  timestamptz    not null
 , "deleted"      timestamptz
 );

-- LDAPServer, UserDetail (issue 3)
create table if not exists "WANDA"."LDAPServer"
 ( "refnum"           bigint        not null primary key
 , "url"              varchar(1024) not null
 , "port"             integer       not null
 , "secureConnection" boolean       default true
 , "descr"            varchar(1024)
 , "created"          timestamptz   not null
 , "lastUpdated"      timestamptz   not null
 , "deleted"          timestamptz
 , unique ("url", "port")
 );

create table if not exists "WANDA"."UserDetail"
 ( "userRefnum"    bigint       not null unique
 , "nameTitle"     varchar(16)
 , "nameLast"      varchar(100) not null
 , "nameFirst"     varchar(100) not null
 , "nameMiddle"    varchar(100)
 , "dobTZ"         varchar(5)
 , "dob"           timestamptz
 , "dodTZ"         varchar(5)
 , "dod"           timestamptz
 , "gender"        varchar(2)
 , "race"          varchar(64)
 , "ethnicity"     varchar(64)
 , "citizenship"   varchar(64)
 , "religion"      varchar(64)
 , "languages"     varchar(64)
 , "marital"       varchar(64)
 , "picture"       boolean
 , "address1"      varchar(100)
 , "address2"      varchar(100)
 , "city"          varchar(50)
 , "zipPostal"     varchar(12)
 , "county"        varchar(50)
 , "stateProv"     varchar(50)
 , "country"       varchar(50)
 , "telHome"       varchar(20)
 , "telMobile"     varchar(20)
 , "telMobileText" boolean
 , "telOffice"     varchar(20)
 , "telOfficeExt"  varchar(20)
 , "telFax"        varchar(20)
 , "emailHome"     varchar(50)
 , "emailOffice"   varchar(50)
 , "emailLevel"    integer
 , "created"       timestamptz  not null
 , "lastUpdated"   timestamptz  not null
 , "deleted"       timestamptz
 );

-- AppUser, Config, Role, TenantJob (issue 4)

-- AccessLog, App and their views (issue 5)

-- User, Tenant, TenantUser, Job and their views (issue 6)
